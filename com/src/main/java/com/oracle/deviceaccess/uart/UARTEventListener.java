package com.oracle.deviceaccess.uart;

/**
 * Receives the events of a UART; it declares no members.
 */
public interface UARTEventListener {
}
