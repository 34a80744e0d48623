package com.sun.midp.midlet;

import com.sun.midp.installer.InvalidJadException;
import com.sun.midp.security.AppPermissions;
import com.sun.midp.security.SecurityToken;

import java.security.Permission;

/**
 * Class for interacting with the installation and call caracteristics
 * of an individual MIDlet application suite.
 * <p>
 * A MIDlet suite is a collection of applications and potentially MIDlets
 * sharing the same archive file.
 * </p>
 * The JAD file which descibe the suite may contain generic attributes of
 * the suite or specific attributes for each applications.
 * <p>
 * Those attributes may be retrieved with <tt>getProperty</tt>;
 * some may also be read as a particular type
 * calling specific getters such as <tt>getNumberOfMIDlets</tt>
 */
public interface MIDletSuite {
    /** Identifies an application suite that isn't installed. */
    public final static int UNUSED_SUITE_ID = 0;

    /** Identifies MIDlets of the AMS internal suite. */
    public final static int INTERNAL_SUITE_ID = -1;

    /** The name of the JAR manifest file. */
    public static final String JAR_MANIFEST = "META-INF/MANIFEST.MF";

    /** The path of the JAR services directory. */
    public static final String JAR_SERVICES_PATH = "META-INF/services";

    /** The JAD property for the suites allocated RMS data. */
    public static final String DATA_SIZE_PROP = "MIDlet-Data-Size";

    /** The JAD property for the size of this suite's JAR file. */
    public static final String JAR_SIZE_PROP = "MIDlet-Jar-Size";

    /** The JAD property for this suite's JAR file download URL. */
    public static final String JAR_URL_PROP = "MIDlet-Jar-URL";

    /** The JAD property for the value of this suite's display name. */
    public static final String SUITE_NAME_PROP = "MIDlet-Name";

    /** The JAD property for the vendor name for this suite. */
    public static final String VENDOR_PROP = "MIDlet-Vendor";

    /** The JAD property for the version number of this suite. */
    public static final String VERSION_PROP = "MIDlet-Version";

    /** The JAD property for the description of this suite. */
    public static final String DESC_PROP = "MIDlet-Description";

    /**
     * The JAD property for this suite's distributor provided icon.
     */
    public static final String ICON_PROP = "MIDlet-Icon";

    /**
     * The tail of the property for each of this suite's distributor
     * provided scalable icons.
     */
    public static final String SCALABLE_ICON_PROP_TAIL = "-Scalable-Icon";

    /**
     * The JAD property for this suite's distributor provided scalable icon.
     */
    public static final String SCALABLE_ICON_PROP = "MIDlet-Scalable-Icon";

    /** Constant passed to STREAM_MIDLET_INIT to request IP version 4 stack. */
    public static final short IP_VERSION_4 = 2;

    /** Constant passed to STREAM_MIDLET_INIT to request IP version 6 stack. */
    public static final short IP_VERSION_6 = 23;

    /*
     * Constant passed to STREAM_MIDLET_INIT
     * to request lowest layer default IP version from
     * platform.
     */
    public static final short IP_VERSION_ANY = 0;

    /**
     * Gets the JAD property containing a string that describes
     * the configuration required by this midlet-suite. Each midlet in this
     * suite must require this same configuration. An example of a configuration
     * is MicroEdition-Configuration: CLDC-1.0
     */
    public static final String CONFIGURATION_PROP =
        "MicroEdition-Configuration";

    /**
     * Gets the JAD property containing a string that describes
     * the profile required by this midlet-suite. Each midlet in this
     * suite must require this same profile. An example of a profile is
     * MicroEdition-Profile: MIDP-1.0.
     */
    public static final String PROFILE_PROP = "MicroEdition-Profile";

    /**
     * Gets the JAD property containing a string that lists first midlet.
     * An example is MIDlet-1: FROG, FROG.gif, frog.FrogCatcher.
     */
    public static final String FIRST_MIDLET_PROP = "MIDlet-1";

    /**
     * Unknown profile return value.
     * Returned from getSuiteProfile if the profile is unknown.
     */
    public static final int SUITE_PROFILE_UNKNOWN = 0;

    /**
     * MIDP/1.0 profile return value.
     * Returned from getSuiteProfile if
     * MicroEdition-Profile was equal to MIDP-1.0.
     */
    public static final int SUITE_PROFILE_MIDP1 = 1;

    /**
     * MIDP/2.0 profile return value.
     * Returned from getSuiteProfile if
     * MicroEdition-Profile was equal to MIDP-2.0.
     */
    public static final int SUITE_PROFILE_MIDP2 = 2;

    /**
     * MIDP/2.0 extended profile return value.
     * Returned from getSuiteProfile if
     * MicroEdition-Profile was not MIDP-1.0 or MIDP-2.0.
     */
    public static final int SUITE_PROFILE_MIDP_EXT = 3;

    /** Execution environment JAD property name. */
    public static final String RUNTIME_EXEC_ENV_PROP =
        "Runtime-Execution-Environment";

    /** Default execution environment for a MIDlet. */
    public static final String RUNTIME_EXEC_ENV_DEFAULT = "MIDP.CLDC";

    /** The JAD property for this suite's permission settings. */
    public static final String PERMISSIONS_PROP = "MIDlet-Permissions";

    /** The JAD property for optional permissions. */
    public static final String PERMISSIONS_OPT_PROP = "MIDlet-Permissions-Opt";

    /** Property prefix for heap space requirements for applications. */
    public static final String HEAP_SIZE_PROP = "Ext-MIDlet-Heap-Size-";

    /**
     * The push registry property prefix, gives the information for using a
     * network connection to launch the given MIDlet.
     */
    public static final String PUSH_PROP = "MIDlet-Push-";

    /** Delete confirmation property. */
    public static final String DEL_CONFIRM_PROP = "MIDlet-Delete-Confirm";

    /** MIDlet type index. */
    public static final int MIDLET_TYPE_ORDINAL = 0;

    /** MIDlet type index. */
    public static final int MIDLET_TYPE_SCREENSAVER = 1;

    /** MIDlet type index. */
    public static final int MIDLET_TYPE_AUTOSTART = 2;

    /** MIDlet type index. */
    public static final int MIDLET_TYPE_HOMESCREEN = 4;

    /** MIDlet's denied actions constant indicating unknown actions. */
    public static final int UNKNOWN_ACTIONS = 128;

    /** MIDlet's denied actions constant indicating no denied actions. */
    public static final int NO_DENIED_ACTIONS = 0;

    /** MIDlet's denied action: run. */
    public static final int MIDLET_DENIED_ACTION_RUN = 1 << 0;

    /** MIDlet's denied action: stop. */
    public static final int MIDLET_DENIED_ACTION_STOP = 1 << 1;

    /** MIDlet Suite's denied actions: update. */
    public static final int SUITE_DENIED_ACTION_UPDATE = 1 << 2;

    /** MIDlet Suite's denied actions: delete. */
    public static final int SUITE_DENIED_ACTION_DELETE = 1 << 3;

    /** MIDlet's background pause property prefix. */
    public static final String BACKGROUND_PAUSE_PROP =
        "Ext-MIDlet-Background-Pause-";

    /** Prohibits apps from letting the user exit them. */
    public static final String NO_EXIT_PROP =
        "Ext-MIDlet-No-Exit-";

    /** Property to indicate the MIDlet should be launchable in background. */
    public static final String LAUNCH_BG_PROP =
        "Ext-MIDlet-Launch-Background-";

    /** Property to indicate the MIDlet should be launchable on power on. */
    public static final String LAUNCH_POWER_ON_PROP =
        "Ext-MIDlet-Launch-Power-On-";

    /** Property prefix marking a home screen MIDlet. */
    public static final String HOME_SCREEN_MIDLET_PROP =
            "Ext-MIDlet-Home-Screen-";

    /**
     * Get property value.
     * @param key property key to get a
     *        property value
     * @return value of the property getting by the
     *         key, null if not found
     */
    public default String getProperty(String key) {
        // The default returns null for every key, which is the documented result for a key that is
        // not found.
        return null;
    }

    /**
     * Returns a byte value representing which types of interrupting
     * connectivity that this midlet has a setting to allow.
     *
     * @return the push interrupt setting of this MIDlet suite
     */
    public default byte getPushInterruptSetting() {
        // The default reports 0 as the push interrupt setting.
        return 0;
    }

    /**
     * Gets the push options set in this MIDlet suite.
     * @return push options of this MIDlet suite
     */
    public default int getPushOptions() {
        return 0;
    }

    /**
     * Returns an IP version for this MIDlet suite's
     * network operations.
     *
     * @return IP_VERSION_4 if IP version 4 is to be used
     *         exclusively; IP_VERSION_6 if IP version 6
     *         is to be used exclusively; IP_VERSION_ANY
     *         if no IP version is forced by this MIDlet suite.
     */
    public default short getIpVersion() {
        // The default 0 equals IP_VERSION_ANY, so no IP version is forced. IP_VERSION_4 is 2 and
        // IP_VERSION_6 is 23, so a returned value is one of 0, 2 or 23.
        return 0;
    }

    /**
     * Gets the permissions information for this MIDlet Suite.
     * @return the permissions information for this MIDlet Suite
     */
    public default AppPermissions getPermissions() {
        // The default returns null rather than an AppPermissions object. Any lookup built on the
        // result has to handle null.
        return null;
    }

    /**
     * Gets the default access point for this suite,
     * if specified in the JAD.
     *
     * @return The access point as a String if MIDlet Suite uses an access
     * point, null if it doesn't use one.
     */
    public default String getDefaultAccessPointName() {
        // The default null is the documented result for a suite that uses no access point.
        return null;
    }

    /**
     * Set temporary (session only) property for this suite.
     * @param token A valid security token that must be present
     *              to perform the operation.
     * @param key property key
     * @param value property value
     */
    public default void setTempProperty(SecurityToken token, String key, String value) {
    }

    /**
     * The MIDlet name accessor for the MIDlets in this suite by className.
     * @param className the name of the class which is the MIDlet
     * @return the MIDlet name, or null if a midlet with that class name
     *         is not found in this midlet suite.
     */
    public default String getMIDletName(String className) {
        // The default null is the documented result for a class name that matches no MIDlet in the
        // suite.
        return null;
    }

    /**
     * The MIDlet id accessor for the MIDlets in this suite by className.
     * @param className the name of the class which is the MIDlet
     * @return the MIDlet id starting at one or "0" if not a midlet or not
     *         installed.
     */
    public default int getMIDletId(String className) {
        // MIDlet ids start at one. The default 0 is therefore the documented value for a class
        // that is not a MIDlet or is not installed.
        return 0;
    }

    /**
     * Number of MIDlets accesor.
     * @return Number of MIDlets in this suite.
     */
    public default int getNumberOfMIDlets() {
        // The default 0 means the suite lists no MIDlets. Because indexes start at one, no index
        // is valid under this count.
        return 0;
    }

    /**
     * Gets the MIDlet's type.
     *
     * @param midletIndex index of the MIDlet, starting at one.
     *
     * @return MIDLET_TYPE_ORDINAL, MIDLET_TYPE_SCREENSAVER,
     *         MIDLET_TYPE_AUTOSTART or MIDLET_TYPE_HOMESCREEN
     */
    public default int getMIDletType(int midletIndex) {
        // The default 0 equals MIDLET_TYPE_ORDINAL. The type constants are 0, 1, 2 and 4, so 3 is
        // not a type value.
        return 0;
    }

    /**
     * Gets the MIDlet's denied actions. The MIDlet index starts at one.
     * @param midletIndex the midlet whose denied actions are asked for.
     * @return midlet's denied actions bitmask
     * @throws InvalidJadException If the value contained in the
     * JAD attribute is invalid.
     */
    public default int getMIDletDeniedActions(int midletIndex)
        throws InvalidJadException {
        // The default 0 equals NO_DENIED_ACTIONS. Denied actions form a bitmask: run is 1, stop is
        // 2, update is 4 and delete is 8. For example, 5 denies run and update. UNKNOWN_ACTIONS is
        // 128, which lies above all four bits.
        return 0;
    }

    /**
     * Gets the suite's denied actions.
     * @return suite's denied actions bitmask
     * @throws InvalidJadException If the value contained in the
     * JAD attribute is invalid.
     */
    public default int getSuiteDeniedActions()
        throws InvalidJadException {
        // The default 0 equals NO_DENIED_ACTIONS. The suite-level bits are
        // SUITE_DENIED_ACTION_UPDATE (4) and SUITE_DENIED_ACTION_DELETE (8), so a value of 12
        // denies both.
        return 0;
    }

    /**
     * Gets the operators allowed for this suite.
     *
     * @return the allowed operators
     */
    public default String[] getAllowedOperators() {
        // The default returns null rather than an empty array.
        return null;
    }

    /**
     * Gets the profile of the suite.
     * <p>
     * Note that when this value is equal to SUITE_PROFILE_MIDP_EXT
     * getProperty(PROFILE_PROP) will return
     * the actual property value from the JAD file.
     *
     * @return SUITE_PROFILE_UNKNOWN, SUITE_PROFILE_MIDP1,
     *      SUITE_PROFILE_MIDP2, or SUITE_PROFILE_MIDP_EXT
     */
    public default int getSuiteProfile() {
        // The default 0 equals SUITE_PROFILE_UNKNOWN. Only for SUITE_PROFILE_MIDP_EXT (3) does the
        // caller need getProperty(PROFILE_PROP) to learn the actual profile.
        return 0;
    }

    /**
     * Checks whether suite has permission to access a protected API.
     * <p>
     * Throws SecurityException if the caller does not have permission.
     *
     * @param permission The permission name
     */
    public default void checkIfPermissionAllowed(String permission) {
    }

    /**
     * Checks whether suite has permission to access a protected API.
     * <p>
     * Throws SecurityException if the caller does not have permission.
     *
     * @param permission The Permission object of the protected API call
     */
    public default void checkIfPermissionAllowed(Permission permission) {
    }

    /**
     * Checks for permission to access a protected API.
     *
     * @param permission the permission name of the protected action or set of
     * actions that need to be checked for
     * @param notifyMsg a notification message for the end user, can be null
     *
     * @exception SecurityException if the caller does not have permission
     * @exception InterruptedException if the caller thread has been
     *            interrupted
     */
    public default void checkForPermission(String permission, String notifyMsg)
                                           throws InterruptedException {
    }

    /**
     * Checks for permission to access a protected API.
     *
     * @param permission the Permission object of the protected action or set of
     * actions that need to be checked for
     * @param notifyMsg a notification message for the end user, can be null
     *
     * @exception SecurityException if the caller does not have permission
     * @exception InterruptedException if the caller thread has been
     *            interrupted
     */
    public default void checkForPermission(Permission permission, String notifyMsg)
                                           throws InterruptedException {
    }

    /**
     * Checks for permission to access a protected API.
     *
     * @param permission the permission name of the protected action or
     * set of actions that need to be checked for
     * @param resource name of the permission resource
     * @param extraValue optional extra information specific to the permission,
     *         can be null
     *
     * @exception SecurityException if the caller does not have permission
     * @exception InterruptedException if the caller thread has been
     *            interrupted
     */
    public default void checkForPermission(String permission, String resource, String extraValue)
                                           throws InterruptedException {
    }

    /**
     * Checks for permission to access a protected resource based on
     * the parameters of a given permission object.
     *
     * @param permission the Permission object of the protected action or
     * set of actions that need to be checked for
     * @param resource name of the permission resource
     * @param extraValue optional extra information specific to the permission,
     *         can be null
     *
     * @exception SecurityException if the caller does not have permission
     * @exception InterruptedException if the caller thread has been
     *            interrupted
     */
    public default void checkForPermission(Permission permission, String resource, String extraValue)
                              throws InterruptedException {
    }

    /**
     * Checks to see if a MIDlet suite has the permission given by
     * <code>permission</code>.
     *
     * @param permission  permission name
     * @return the permission status
     */
    public default int checkPermission(String permission) {
        // The result is a status code, not a boolean. The default reports 0 for every permission
        // name.
        return 0;
    }

    /**
     * Gets the ID number that was assigned to this MIDlet suite.
     * @return the MIDlet suite's ID
     */
    public default int getID() {
        // The default ID 0 equals UNUSED_SUITE_ID, the value for a suite that isn't installed.
        // INTERNAL_SUITE_ID is -1.
        return 0;
    }

    /**
     * Checks to see if it is permission to interrupt the running
     * MIDlet without asking permission.
     *
     * @param permission name of the permission
     *
     * @return true if allowed to interrupt without asking, otherwise false
     */
    public default boolean permissionToInterrupt(String permission) {
        // The default never allows an interrupt without asking, for any permission name.
        return false;
    }

    /**
     * Is at least one of the points of registration for this suite
     * matching the given connection URL.
     *
     * @param conn connection URL
     * @return true if the connection string of one of the
     *         points of registration for this suite matches
     */
    public default boolean isRegistered(String conn) {
        // The default reports no match for any connection URL.
        return false;
    }

    /**
     * Gets the trusted status of this MIDlet suite.
     * @return true if the suite is trusted
     */
    public default boolean isTrusted() {
        // The default reports the suite as not trusted.
        return false;
    }

    /**
     * Gets the security domain of this MIDlet suite.
     * @return the security domain of the suite
     */
    public default String getSecurityDomain() {
        // The default returns null as the security domain.
        return null;
    }

    /**
     * Gets the verified status of a suite based on the
     * verified state set during suite verification.
     *
     * @return true if the suite is verified, false if not.
     */
    public default boolean isVerified() {
        // The default reports the suite as not verified.
        return false;
    }

    /**
     * Is this MIDlet suite enabled.
     *
     * @return true if the suite is enabled
     */
    public default boolean isEnabled() {
        // The default reports the suite as disabled. The default setEnabled and setDisabled do
        // nothing, so this value stays false across both.
        return false;
    }

    /**
     * Enable this MIDlet suite.
     */
    public default void setEnabled() {
    }

    /**
     * Disable this MIDlet suite.
     */
    public default void setDisabled() {
    }

    /**
     * Gets the app's current state.
     *
     * @return the suite's state as an integer
     */
    public default int getState() {
        // The default reports 0 as the suite's state.
        return 0;
    }

    /**
     * Returns the secure (unique and inaccessible) filename base for
     * a suite's resource, such as registry DB and token store.
     *
     * @return the secure filename base as a string
     */
    public default String getSecureFilenameBase() {
        // The default returns null. A path built from it by string concatenation without a null
        // check contains the text "null".
        return null;
    }

    /**
     * Closes this MIDletSuite object, the associated internal files
     * and any of its sub-objects.
     */
    public default void close() {
    }
};
