package com.oracle.deviceaccess.gpio;

import com.oracle.deviceaccess.Peripheral;
import com.oracle.deviceaccess.PeripheralNotAvailableException;

import java.io.IOException;

/**
 * A controlling interface on GPIOPort, the mid aggregate level of General
 * Purpose Input/Output making it possible to read/write data from/to multiple
 * Digital IO pins at the same time.
 */
public interface GPIOPort extends Peripheral {

    /**
     * Direction of INPUT
     */
    public static final int INPUT = 0;

    /**
     * Direction of OUTPUT
     */
    public static final int OUTPUT = 1;

    /**
     * Default implementation.
     *
     * @return the direction of this port
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default int getDirection() throws IOException, PeripheralNotAvailableException {
        // 0 equals INPUT, so the port reads as an input even after setDirection(OUTPUT). INPUT and
        // OUTPUT hold the same values as in GPIOPin.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return the max value of this port
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default int getMaxValue() throws IOException, PeripheralNotAvailableException {
        // A maximum of 0 leaves 0 as the only in-range port value.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @return the value of this port
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default int getValue() throws IOException, PeripheralNotAvailableException {
        // Always 0, not the last value given to setValue, which stores nothing.
        return 0;
    }

    /**
     * Default implementation.
     *
     * @param direction the direction to use
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setDirection(int direction) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param portListener the listener to register for input changes
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setInputListener(PortListener portListener) throws IOException, PeripheralNotAvailableException {
    }

    /**
     * Default implementation.
     *
     * @param value the value to write
     *
     * @throws IOException on an IO error
     * @throws PeripheralNotAvailableException if the device opened is not
     * accessible
     */
    default void setValue(int value) throws IOException, PeripheralNotAvailableException {
    }
}
