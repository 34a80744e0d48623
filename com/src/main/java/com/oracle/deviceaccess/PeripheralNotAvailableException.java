package com.oracle.deviceaccess;

/**
 * Thrown when a peripheral has an exclusive owner or is not granted to this application.
 */
public class PeripheralNotAvailableException extends Exception {
}
