package com.oracle.deviceaccess.mmio;

/**
 * Is told about changes in memory-mapped hardware memory; it declares no members.
 */
public interface MMIOEventListener {
}
