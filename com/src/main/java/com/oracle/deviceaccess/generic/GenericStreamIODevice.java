package com.oracle.deviceaccess.generic;

import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A <code>GenericStreamIODevice</code> is a <code>GenericDevice</code>
 * communication channel that has additional I/O streams access.
 */
public interface GenericStreamIODevice extends GenericDevice {

    /**
     * Default implementation.
     *
     * @return the InputStream
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default InputStream getInputStream() throws IOException, PeripheralNotAvailableException {
        // Null rather than an empty stream, so reading through it without a null check throws
        // NullPointerException.
        return null;
    }

    /**
     * Default implementation.
     *
     * @return the OutputStream
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default OutputStream getOutputStream() throws IOException, PeripheralNotAvailableException {
        // Also null. The default close has nothing to release because no stream is ever opened.
        return null;
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     */
    default void close() throws IOException {
    }
}
