package com.oracle.deviceaccess.power;

import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * This interface provides control of power allocation for a device. This
 * interface should be implemented by Peripherals that are power manageable.
 */
public interface PowerManaged {

    /**
     * Power On means that the device is on (i.e. full power) and available for
     * use
     */
    final static int POWER_ON = 1;

    /**
     * The device is on and in Low Power Mode It can transition more quickly
     * back to full power mode than LOWEST_POWER
     */
    final static int LOW_POWER = 1 << 1;

    /**
     * The device is on and in lowest power mode It may take a relatively longer
     * time to transition back to full power than LOW_POWER
     */
    final static int LOWEST_POWER = 1 << 2;

    /**
     * Power Off means that the device in not ready for external communication.
     */
    final static int POWER_OFF = 1 << 3;

    /**
     * Use this duration to keep power management mode until the next power
     * management call is successful
     */
    final static long UNLIMITED_DURATION = -1;

    /**
     * Disable power saving for this device and re-enable its full power.
     * Default implementation.
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     * @see #enablePowerSaving(int)
     */
    default void disablePowerSaving() throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Enable power saving for this device. Default implementation.
     *
     * @param powerMode a POWER_* state (POWER_ON, POWER_OFF, LOW_POWER,
     * LOWEST_POWER)
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     * @see #disablePowerSaving()
     */
    default void enablePowerSaving(int powerMode) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Allow an application to configure an automatic power saving process for a
     * device after a given period of inactivity. Default implementation.
     *
     * @param milliseconds the time in inactivity before power is removed from
     * the device
     * @param powerSavingHandler the handler to use
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     * @see #disablePowerSaving()
     */
    default void enablePowerSaving(int milliseconds, PowerSavingHandler powerSavingHandler) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Checks the current power state of the device. Default implementation.
     *
     * @return current device state
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     * @see #requestPowerStateChange(int, long)
     */
    default int getPowerState() throws IOException, PeripheralNotAvailableException {
        // The POWER_* constants are distinct single bits (1, 2, 4, 8), so 0 matches none of them.
        // A caller comparing the result against POWER_ON or POWER_OFF sees neither.
        return 0;
    }

    /**
     * Changes the current power state of the device for a given amount of time
     * using the power states as defined in this class.
     * <p>
     * The developer may use UNLIMITED_DURATION as the parameter duration to
     * have the change persist until the next power management call.
     * <p>
     * Default implementation.
     *
     * @param state new state to put the device into
     * @param duration number of milliseconds to spend in the new state before
     * returning to the original state
     * @return new state of the device
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     * @see #POWER_ON
     * @see #POWER_OFF
     * @see #LOW_POWER
     * @see #LOWEST_POWER
     * @see #UNLIMITED_DURATION
     */
    default long requestPowerStateChange(int state, long duration) throws IOException, PeripheralNotAvailableException {
        // Returns 0 whatever state and duration are passed, so the result matches no POWER_*
        // constant. UNLIMITED_DURATION (-1) is handled like any other duration, since no argument
        // is inspected.
        return 0;
    }

}
