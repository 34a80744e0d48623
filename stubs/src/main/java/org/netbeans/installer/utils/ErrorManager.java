package org.netbeans.installer.utils;

/**
 * Stand-in for the installer engine's error reporting: the error is said on the console and
 * logged; the caller decides whether to go on.
 */
public class ErrorManager {
    public static void notifyCritical(String message) {
        notifyError("CRITICAL: " + message, null);
    }

    public static void notifyError(String message) {
        notifyError(message, null);
    }

    public static void notifyError(String message, Throwable exception) {
        System.err.println(exception == null ? message : message + ": " + exception);
        LogManager.log(message, exception);
    }
}
