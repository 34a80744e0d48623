package com.oracle.deviceaccess.watchdog;

import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * Windowed Watchdog peripheral interface definition. A windowed watchdog timer
 * has both an open and closed time window. If refreshed during the closed time
 * window the watchdog will expire. For this reason the watchdog requires the
 * closed window timeout to be passed when the watchdog timer is started.
 */
public interface WindowedWatchdogTimer extends WatchdogTimer {
    /**
     * Starts the watchdog timer so that it's started with the given timeout
     * value in milliseconds and closed window timeout value in milliseconds.
     * <p> If a timer has already started and hasn't expired yet, calling start
     * again will restart the timer with the new timeout value. The closed
     * window timeout is started immediately after this call returns.
     * @param timeout time, in milliseconds, to reset system if not refreshed
     * @param closedWindow time, in milliseconds, to reset system if refreshed
     * @throws IOException if an I/O error occurs
     * @throws IllegalArgumentException if the timeout value is zero or the value exceeds
     *             {@link #getMaxTimeout}
     * @throws PeripheralClosedException if the watchdog timer is closed.
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    default void start(long timeout, long closedWindow) throws IOException,
            PeripheralNotAvailableException {
    }

    /**
     * Starts the watchdog timer so that it's started with the given timeout
     * value, in milliseconds.
     * <p> If a timer has already started and hasn't expired yet, calling start
     * again will restart the timer with the new timeout value.
     * @param timeout time, in milliseconds, to reset system if not refreshed
     * @throws IOException if an I/O error occurs
     * @throws IllegalArgumentException if the timeout value is zero or the value exceeds
     *             {@link #getMaxTimeout}
     * @throws PeripheralClosedException if the watchdog timer is closed.
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    @Override
    default void start(long timeout) throws IOException,
            PeripheralNotAvailableException {
    }

    /**
     * Get the closed window timeout value in milliseconds.
     *
     * @return the closed window timeout value in milliseconds.
     * @throws IOException if an I/O error occurs
     * @throws PeripheralClosedException if the watchdog timer is closed.
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    default long getClosedWindowTimeout() throws IOException,
            PeripheralNotAvailableException {
        // The default reports a closed window of 0 milliseconds. The closed window starts when
        // start(long, long) returns, and a refresh inside it makes the watchdog expire.
        return 0;
    }
}
