package com.oracle.deviceaccess.power;

/**
 * Is asked before a power managed device changes its power state; it declares no members.
 */
public interface PowerSavingHandler {
}
