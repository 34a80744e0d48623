package org.netbeans.installer.utils.exceptions;

/**
 * Stand-in for the installer engine's InstallationException.
 */
public class InstallationException extends Exception {
    public InstallationException(String message) {
        super(message);
    }

    public InstallationException(String message, Throwable cause) {
        super(message, cause);
    }
}
