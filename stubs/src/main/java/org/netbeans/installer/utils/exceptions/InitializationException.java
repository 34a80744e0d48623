package org.netbeans.installer.utils.exceptions;

/**
 * Stand-in for the installer engine's InitializationException.
 */
public class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }

    public InitializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
