package com.oracle.deviceaccess.gpio;

/**
 * Is told when the value of an input GPIOPort changes; it declares no members.
 */
public interface PortListener {
}
