package com.oracle.deviceaccess.adc;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * A control for an analog-to-digital converter (ADC).
 */
public interface ADCChannel extends Peripheral {

    /**
     * Default implementation.
     *
     * @return the maximum value
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getMaxValue() throws IOException, PeripheralNotAvailableException {
        // The default maximum is 0, the same as getMinValue, so the reported sample range has zero
        // width. Code that scales a sample by (max - min) gets a zero divisor unless an
        // implementation overrides one of the two.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return the minimum sampling interval
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getMinSamplingInterval() throws IOException, PeripheralNotAvailableException {
        // A minimum of 0 places no lower bound on the interval given to setSamplingInterval. That
        // setter stores nothing by default.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return the minimum value
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getMinValue() throws IOException, PeripheralNotAvailableException {
        // Returns 0, equal to getMaxValue. Only an overriding implementation can report a
        // non-empty range.
        return 0;
    }

    /**
     * To retrieve Sampling Interval in microseconds Default implementation.
     *
     * @return the Sampling Interval in microseconds
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getSamplingInterval() throws IOException, PeripheralNotAvailableException {
        // Always 0, even after setSamplingInterval, because that default keeps no state. The value
        // is in microseconds.
        return 0;
    }

    /**
     * To retrieve the current sampled value. Default implementation.
     *
     * @return the sampled value
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getValue() throws IOException, PeripheralNotAvailableException {
        // Every sample reads as 0 until this is overridden. The default getValues leaves buf
        // untouched rather than filling it with zeros.
        return 0;
    }

    /**
     * To read a sequence of sampled values into a buffer. Default implementation.
     *
     * @param buf    an input parameter indicating the buffer to use
     * @param offset an input parameter indicating the offset to use
     * @param length an input parameter indicating the length
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void getValues(int[] buf, int offset, int length) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @return double
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default double getVRefValue() throws IOException, PeripheralNotAvailableException {
        // The int literal widens to 0.0, and no reference voltage is read from hardware.
        // Multiplying a raw count by this value always gives 0.0 volts.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param microseconds an input parameter indicating the microseconds
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void setSamplingInterval(int microseconds) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param buf       an input parameter indicating the buffer to use
     * @param offset    an input parameter indicating the offset to use
     * @param length    an input parameter indicating the length
     * @param repeat    a boolean setting to repeat the operation
     * @param listener  an input parameter indicating the listener
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void startAcquisition(int[] buf, int offset, int length, boolean repeat, AcquisitionListener listener) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param lowThreshold  an input parameter indicating the lower threshold
     * @param highThreshold an input parameter indicating the upper threshold
     * @param listener      an input parameter indicating the listener
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void startMonitoring(int lowThreshold, int highThreshold, MonitoringListener listener) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void stopAcquisition() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException                    on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void stopMonitoring() throws IOException, PeripheralNotAvailableException {
    }
}
