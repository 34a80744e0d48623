package org.netbeans.installer.utils.helper;

/**
 * Stand-in for the installer engine's product status.
 */
public enum Status {
    INSTALLED, NOT_INSTALLED, TO_BE_INSTALLED, TO_BE_UNINSTALLED
}
