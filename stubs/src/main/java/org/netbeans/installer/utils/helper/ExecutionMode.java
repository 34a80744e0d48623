package org.netbeans.installer.utils.helper;

/**
 * Stand-in for the installer engine's execution mode. The console stand-in always runs in normal
 * mode; silent runs are the real engine's.
 */
public enum ExecutionMode {
    NORMAL, SILENT;

    public static ExecutionMode getCurrentExecutionMode() {
        return NORMAL;
    }
}
