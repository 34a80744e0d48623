package com.oracle.deviceaccess.counter;

/**
 * Is told when a pulse counter reaches its threshold or timeout; it declares no members.
 */
public interface CountingListener {
}
