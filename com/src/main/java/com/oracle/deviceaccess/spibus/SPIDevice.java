package com.oracle.deviceaccess.spibus;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;
import com.oracle.deviceaccess.Transactional;

import java.io.IOException;

/**
 * As with I2CDevice, begin and end are no-ops, so a transaction bracket has no effect by default.
 */
public interface SPIDevice extends Peripheral, Transactional {

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void begin() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void end() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @return the word length
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getWordLength() throws IOException, PeripheralNotAvailableException {
        // A word length of 0 bits. Code that sizes buffers or shifts from this value gets
        // zero-width words.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return the value read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read() throws IOException, PeripheralNotAvailableException {
        // Returns 0 without clocking any data.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param buf    the buffer to use
     * @param offset indicating the position to start at
     * @param length indicating the length of the read
     *
     * @return the bytes read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read(byte[] buf, int offset, int length) throws IOException, PeripheralNotAvailableException {
        // Reports 0 bytes read and leaves buf as it was. offset and length are not range-checked.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param buf    the buffer to use
     * @param offset indicating the position to start at
     * @param length indicating the length of the read
     *
     * @return the bytes read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read(int header, byte[] buf, int offset, int length) throws IOException, PeripheralNotAvailableException {
        // header is ignored, so this behaves like the three-argument read.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param buf    the buffer to use
     * @param offset indicating the position to start at
     * @param length indicating the length of the write
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void write(byte[] buf, int offset, int length) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param cmd the command to send
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void write(int cmd) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param wBuf    the buffer to write from
     * @param wOffset indicating the position to start at
     * @param wLength indicating the length of the write
     * @param rBuf    the buffer to read into
     * @param rOffset indicating the position to start at
     * @param rLength indicating the length of the read
     *
     * @return bytes read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int writeAndRead(byte[] wBuf, int wOffset, int wLength, byte[] rBuf, int rOffset, int rLength) throws IOException, PeripheralNotAvailableException {
        // Neither buffer is touched: wBuf is not sent, rBuf is not filled, and the count read is
        // 0.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param wBuf    the buffer to write from
     * @param wOffset indicating the position to start at
     * @param wLength indicating the length of the write
     * @param rBuf    the buffer to read into
     * @param rOffset indicating the position to start at
     * @param rLength indicating the length of the read
     *
     * @return bytes read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int writeAndRead(byte[] wBuf, int wOffset, int wLength, int header, byte[] rBuf, int rOffset, int rLength) throws IOException, PeripheralNotAvailableException {
        // header is ignored as well, giving the same result as the overload without it.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param cmd the command to send
     *
     * @return bytes read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int writeAndRead(int cmd) throws IOException, PeripheralNotAvailableException {
        // cmd is dropped and 0 is returned, which callers cannot tell apart from a device that
        // answered 0.
        return 0;
    }

}
