package com.oracle.deviceaccess.gpio;

/**
 * Is told when the value of an input GPIOPin changes; it declares no members.
 */
public interface PinListener {
}
