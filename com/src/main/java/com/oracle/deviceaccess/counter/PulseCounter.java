package com.oracle.deviceaccess.counter;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * Every operation here is a default that touches no hardware: control methods return without
 * effect and getCount reports 0. Start, stop, suspend, resume and reset keep no state, so the
 * order in which they are called is never checked.
 */
public interface PulseCounter extends Peripheral {

    /**
     * Default implementation.
     *
     * @return count
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default int getCount() throws IOException, PeripheralNotAvailableException {
        // Always 0, whether counting was started, suspended or reset. The listener passed to
        // startCounting is never called, whatever threshold or timeout is given.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void resetCounting() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void resumeCounting() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void startCounting() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param countingThreshold   int
     * @param countingTimeout     long
     * @param countingEventHandler listener used as alert callback for this
     *                             channel
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void startCounting(int countingThreshold, long countingTimeout, CountingListener countingEventHandler) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void stopCounting() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device is not available.
     */
    default void suspendCounting() throws IOException, PeripheralNotAvailableException {
    }
}
