/*
 * Checks that anonymous implementations of the device access interfaces behave sensibly in every
 * method they don't override: getters give null, zero or false, setters and close do nothing, and
 * bulk reads leave the caller's buffer alone. Each peripheral is built inline and checked only
 * through its return values, so no device is involved.
 */
package com.oracle.deviceaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.oracle.deviceaccess.adc.ADCChannel;
import com.oracle.deviceaccess.atcmd.ATDevice;
import com.oracle.deviceaccess.gpio.GPIOPin;
import com.oracle.deviceaccess.i2cbus.I2CDevice;
import com.oracle.deviceaccess.mmio.MMIODevice;
import com.oracle.deviceaccess.power.PowerManaged;
import com.oracle.deviceaccess.uart.UART;
import com.oracle.deviceaccess.watchdog.WindowedWatchdogTimer;

import org.junit.Test;

/** Peripherals as a caller implements them: what is not overridden keeps its documented default. */
public class PeripheralDefaultsTest {

    @Test
    public void uartOverridingOnlyTheBaudRate() throws Exception {
        // Only getBaudRate is overridden, so every other call below reaches a default.
        UART uart = new UART() {
            @Override
            public int getBaudRate() {
                return 9600;
            }
        };
        assertEquals(9600, uart.getBaudRate());
        assertNull(uart.getInputStream());
        assertNull(uart.getOutputStream());
        assertEquals(0, uart.getDataBits());
        // The setter must not throw even for 0, and the second close shows that closing again is
        // harmless.
        uart.setBaudRate(0);
        uart.close();
        uart.close();
    }

    @Test
    public void everyPeripheralHasItsDefaults() throws Exception {
        ADCChannel adc = new ADCChannel() {
        };
        // Both ends of the range default to the same value.
        assertEquals(adc.getMinValue(), adc.getMaxValue());
        int[] buffer = {7, 7};
        // 7 works as a sentinel: had the default written into the two slots, buffer[1] would no
        // longer be 7.
        adc.getValues(buffer, 0, 2);
        assertEquals("getValues leaves the buffer untouched", 7, buffer[1]);

        ATDevice at = new ATDevice() {
        };
        assertNull(at.sendCommand("AT"));
        assertNull(at.openDataConnection("AT", null, null));
        assertFalse(at.isConnected());

        GPIOPin pin = new GPIOPin() {
        };
        pin.setValue(true);
        // The default setter keeps nothing, so reading back after setValue(true) still gives
        // false.
        assertFalse(pin.getValue());

        Peripheral bus = new I2CDevice() {
        };
        // The device is held as a plain Peripheral, and instanceof confirms it also carries the
        // Transactional marker.
        assertTrue(bus instanceof Transactional);
        bus.close();

        assertNull(new MMIODevice() {
        }.getByteRegister("STATUS"));
        assertEquals(0, new WindowedWatchdogTimer() {
        }.getClosedWindowTimeout());
        PowerManaged power = new PowerManaged() {
        };
        // ANDing with the OR of the three state constants gives 0 only when the default state
        // shares no bit with any of them.
        assertEquals("0 matches no POWER_* state", 0,
                power.getPowerState() & (PowerManaged.POWER_ON | PowerManaged.LOW_POWER | PowerManaged.LOWEST_POWER));
    }
}
