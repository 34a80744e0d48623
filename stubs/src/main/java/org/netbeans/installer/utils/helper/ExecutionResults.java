package org.netbeans.installer.utils.helper;

/**
 * Stand-in for the installer engine's result of a command run: its exit code.
 */
public class ExecutionResults {
    private final int errorCode;

    public ExecutionResults(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
