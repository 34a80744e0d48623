package org.netbeans.installer.utils.exceptions;

/**
 * Stand-in for the installer engine's UninstallationException.
 */
public class UninstallationException extends Exception {
    public UninstallationException(String message) {
        super(message);
    }

    public UninstallationException(String message, Throwable cause) {
        super(message, cause);
    }
}
