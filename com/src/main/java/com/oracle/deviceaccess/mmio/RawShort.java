package com.oracle.deviceaccess.mmio;

/**
 * A short register of memory-mapped memory; it declares no members.
 */
public interface RawShort {
}
