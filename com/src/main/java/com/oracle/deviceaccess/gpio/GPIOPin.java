package com.oracle.deviceaccess.gpio;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * A controlling interface on GPIOPin, the lowest aggregate level of General
 * Purpose Input/Output making it possible to read/write data from/to Digital IO
 * pins discretely.
 */
public interface GPIOPin extends Peripheral {

    /**
     * Direction of INPUT
     */
    public static final int INPUT = 0;

    /**
     * Direction of OUTPUT
     */
    public static final int OUTPUT = 1;

    /**
     * Default implementation.
     *
     * @return the direction of this pin
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default int getDirection() throws IOException, PeripheralNotAvailableException {
        // 0 equals INPUT, so every pin reports itself as an input by default, even after
        // setDirection(OUTPUT).
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return true or false
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default boolean getValue() throws IOException, PeripheralNotAvailableException {
        // Always false, independent of setValue. The listener given to setInputListener is never
        // notified.
        return false;
    }

    /**
     * Default implementation.
     *
     * @param direction the direction to use
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setDirection(int direction) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param pinListener the listener to register for input changes
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setInputListener(PinListener pinListener) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param value true or false depending on your direction
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setValue(boolean value) throws IOException, PeripheralNotAvailableException {
    }
}
