package com.oracle.deviceaccess.generic;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * A <code>GenericDevice</code> provides flexible access to device features that
 * are optional and can vary from one device to another in a way that are not
 * covered by the more specific device access abstractions.
 */
public interface GenericDevice extends Peripheral {

    /**
     * Default implementation.
     *
     * @param controlId an input parameter indicating the ID
     * @return the control associated with the controlId
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default Object getControl(int controlId) throws IOException, PeripheralNotAvailableException {
        // Null for every controlId, including one just passed to setControl, because setControl
        // keeps nothing. Callers must null-check before casting the result. The listener given to
        // setEventListener is never notified.
        return null;
    }

    /**
     * Default implementation.
     *
     * @param controlId an input parameter indicating the ID
     * @param value     an input parameter indicating the value
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setControl(int controlId, Object value) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param eventId  an input parameter indicating the ID
     * @param listener listener to be notified about an event
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setEventListener(int eventId, final GenericEventListener listener) throws IOException, PeripheralNotAvailableException {
    }
}
