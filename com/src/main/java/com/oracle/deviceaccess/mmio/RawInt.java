package com.oracle.deviceaccess.mmio;

/**
 * An int register of memory-mapped memory; it declares no members.
 */
public interface RawInt {
}
