package com.oracle.deviceaccess.dac;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * A control for a digital-to-analog converter (DAC).
 */
public interface DACChannel extends Peripheral {

    /**
     * Default implementation.
     *
     * @return int
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getMaxValue() throws IOException, PeripheralNotAvailableException {
        // Max and min both default to 0, so 0 is the only value inside the reported range.
        // setValue stores nothing regardless of the value passed.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return int
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getMinSamplingInterval() throws IOException, PeripheralNotAvailableException {
        // Zero imposes no lower bound on the interval passed to setSamplingInterval.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return int
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getMinValue() throws IOException, PeripheralNotAvailableException {
        // Returns 0, equal to getMaxValue, which gives an output range of width zero.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return int
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getSamplingInterval() throws IOException, PeripheralNotAvailableException {
        // Reads 0 even after setSamplingInterval, whose default keeps no value. As the setter's
        // parameter name says, the unit is microseconds.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return double
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default double getVRefValue() throws IOException, PeripheralNotAvailableException {
        // The literal 0 is widened to 0.0, and no reference voltage is read from hardware.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param microseconds int
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setSamplingInterval(int microseconds) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param value int
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setValue(int value) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param buf    the values to write
     * @param offset indicating where to start writing the values
     * @param length indicating number of values to write
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setValues(int[] buf, int offset, int length) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param data     the values to generate
     * @param offset   in the buffer
     * @param length   of the buffer
     * @param repeat   whether to repeat the generation
     * @param listener to send output to
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void startGeneration(int[] data, int offset, int length, boolean repeat, GenerationListener listener) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void stopGeneration() throws IOException, PeripheralNotAvailableException {
    }

}
