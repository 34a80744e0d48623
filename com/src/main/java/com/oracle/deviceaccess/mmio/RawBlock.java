package com.oracle.deviceaccess.mmio;

/**
 * A block of memory-mapped memory; it declares no members.
 */
public interface RawBlock {
}
