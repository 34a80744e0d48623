package org.netbeans.installer.wizard;

/**
 * Stand-in for the installer engine's finish handler, which the host hands to the wizard.
 */
public interface FinishHandler {
    /** Ends the installer because it can't go on. */
    void criticalExit();
}
