package com.oracle.deviceaccess.watchdog;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * Watchdog peripheral interface definition.
 */
public interface WatchdogTimer extends Peripheral {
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
    default void start(long timeout) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Gets the value of the watchdog timer.
     * <p>
     * If the timer hasn't started yet, returned value is 0 .
     * @return time, in milliseconds, to reset system if not refreshed
     * @throws IOException if an I/O error occurs
     * @throws PeripheralClosedException if the watchdog timer is closed.
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    default long getTimeout() throws IOException, PeripheralNotAvailableException {
        // The documented value for a timer that has not started is 0, and this default always
        // returns it. An object that does not override this therefore always reads as not started.
        return 0;
    }

    /**
     * Refresh of the timer, so the system reset is delayed by the timeout value.
     * @throws PeripheralClosedException if the watchdog timer is closed
     * @throws IOException if an I/O error occurs.
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    default void refresh() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Stops the watchdog from running.
     * @throws IOException if an I/O error occurs.
     * @throws PeripheralClosedException if the watchdog timer is closed
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    default void stop() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Gets the maximum available timeout.
     * @return the maximum available timeout in milliseconds.
     * @throws IOException if an I/O error occurs
     * @throws PeripheralClosedException if the watchdog timer is closed.
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     */
    default long getMaxTimeout() throws IOException, PeripheralNotAvailableException {
        // The default maximum is 0 milliseconds. start documents that a timeout exceeding the
        // value returned here is rejected, so this value bounds every accepted timeout.
        return 0;
    }

    /**
     * Queries whether the current run was started by a reset caused by a
     * watchdog timer expiration.
     * @return <code>true</code> if the system was reset by a watchdog timer;
     *         <code>false</code> otherwise.
     * @throws IOException if an I/O error occurs
     * @throws PeripheralNotAvailableException if there is an exclusive owner,
     *             this peripheral is not granted for this application to do
     *             this operation.
     * @throws PeripheralClosedException if the watchdog timer is closed.
     */
    default boolean causedLastReboot()
            throws IOException, PeripheralNotAvailableException {
        // The default reports false, the same answer as for a run that was not started by a
        // watchdog reset.
        return false;
    }
}
