package com.sun.ams;

/**
 * Describes an application suite; it declares no members.
 */
public interface SuiteInfo {
}
