package com.oracle.deviceaccess.i2cbus;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;
import com.oracle.deviceaccess.Transactional;

import java.io.IOException;

/**
 * A transaction is bracketed by begin and end. Both are no-ops by default, so nothing groups the
 * reads and writes between them.
 */
public interface I2CDevice extends Peripheral, Transactional {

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
     * @return the value available on this connection
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read() throws IOException, PeripheralNotAvailableException {
        // Returns 0 without touching the bus, which is indistinguishable from a real read of zero.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param bs     byte array to place the data into
     * @param offset indicating where to start reading the values
     * @param length indicating number of values to read
     *
     * @return the length read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read(byte[] bs, int offset, int length) throws IOException, PeripheralNotAvailableException {
        // Reports 0 bytes read and leaves bs unchanged. offset and length are not checked against
        // bs, so out-of-range arguments raise no exception here.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param bs     byte array to place the data into
     * @param offset indicating where to start reading the values
     * @param length indicating number of values to read
     *
     * @return the length read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read(int sla, byte[] bs, int offset, int length) throws IOException, PeripheralNotAvailableException {
        // Behaves like the three-argument read; sla is accepted but not used.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param bs     byte array to place the data into
     * @param offset indicating where to start reading the values
     * @param length indicating number of values to read
     *
     * @return the length read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read(int sla, int reg, byte[] bs, int offset, int length) throws IOException, PeripheralNotAvailableException {
        // sla and reg are ignored and 0 bytes are reported. A caller that loops until length bytes
        // have arrived never makes progress against this default.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param bs      byte array to place the data into
     * @param offset  indicating where to start reading the values
     * @param length  indicating number of values to read
     *
     * @return the length read
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int read(int sla, int reg, int control, byte[] bs, int offset, int length) throws IOException, PeripheralNotAvailableException {
        // control is ignored along with sla and reg. 0 bytes are reported and bs is left
        // untouched.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param bs     the values to write
     * @param offset indicating where to start writing the values
     * @param length indicating number of values to write
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void write(byte[] bs, int offset, int length) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param value the value to write
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void write(int value) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param bs     the values to write
     * @param offset indicating where to start writing the values
     * @param length indicating number of values to write
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void write(int sla, int reg, byte[] bs, int offset, int length) throws IOException, PeripheralNotAvailableException {
    }

}
