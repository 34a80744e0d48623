package org.netbeans.installer.utils.system.shortcut;

import java.io.File;

/**
 * Stand-in for the installer engine's shortcut locations. The current user's folders lie under
 * user.home; the all-users folders under the all.users.home system property (/usr/share when it
 * is not given).
 */
public enum LocationType {
    CURRENT_USER_START_MENU(false, ".local/share/applications"),
    ALL_USERS_START_MENU(true, "applications"),
    CURRENT_USER_DESKTOP(false, "Desktop"),
    ALL_USERS_DESKTOP(true, "Desktop");

    private final boolean allUsers;
    private final String path;

    LocationType(boolean allUsers, String path) {
        this.allUsers = allUsers;
        this.path = path;
    }

    public File getFolder() {
        return new File(allUsers ? System.getProperty("all.users.home", "/usr/share")
                : System.getProperty("user.home"), path);
    }
}
