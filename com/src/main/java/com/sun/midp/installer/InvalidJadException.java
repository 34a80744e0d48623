package com.sun.midp.installer;

/**
 * Thrown when an application descriptor (JAD) attribute holds an invalid value.
 */
public class InvalidJadException extends Exception {
}
