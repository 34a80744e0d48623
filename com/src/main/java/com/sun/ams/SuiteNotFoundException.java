package com.sun.ams;

/**
 * Thrown when a suite is not in the list of installed suites.
 */
public class SuiteNotFoundException extends Exception {
}
