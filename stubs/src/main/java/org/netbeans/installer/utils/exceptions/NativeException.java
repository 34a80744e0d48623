package org.netbeans.installer.utils.exceptions;

/**
 * Stand-in for the installer engine's NativeException.
 */
public class NativeException extends Exception {
    public NativeException(String message) {
        super(message);
    }

    public NativeException(String message, Throwable cause) {
        super(message, cause);
    }
}
