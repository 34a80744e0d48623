package com.oracle.deviceaccess.mmio;

/**
 * A byte register of memory-mapped memory; it declares no members.
 */
public interface RawByte {
}
