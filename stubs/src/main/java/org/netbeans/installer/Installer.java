package org.netbeans.installer;

import java.io.File;

/**
 * Stand-in for the installer engine's entry class: only the local folder, where the engine keeps
 * its registry state and its log.
 */
public class Installer {
    public static final String DEFAULT_LOCAL_DIRECTORY_PATH =
            System.getProperty("user.home") + File.separator + ".sdk-installer";
}
