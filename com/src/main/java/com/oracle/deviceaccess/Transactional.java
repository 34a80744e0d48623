package com.oracle.deviceaccess;

/**
 * Marks a peripheral whose transfers may be grouped into one transaction; it declares no members.
 */
public interface Transactional {
}
