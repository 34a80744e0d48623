package com.sun.ams;

import java.util.Enumeration;

/**
 * Represents an application suite.
 */
public interface AppSuite extends SuiteInfo {
    /** Suite installed at the system domain level. */
    public final static int AT_SYSTEM = 1;

    /** Preinstalled suite. */
    public final static int AT_PREINSTALLED = 2;

    /** Regular suite. */
    public final static int AT_REGULAR = 3;

    /**
     * Starts the first task in the list of tasks of this suite.
     * @return A TaskInfo describing the task that was started,
     * or 'null' if no task was started.
     */
    public default TaskInfo startTask(String userData) {
        // The default starts nothing and returns null, which is the documented result when no task
        // was started.
        return null;
    }

    /**
     * Start the first task in the list of tasks of this suite
     * in debug mode.  If the task is already running, the
     * task is terminated and started in debug mode.
     * @return A TaskInfo describing the task that was started in
     * debug mode, or 'null' if no task was started.
     */
    public default TaskInfo debugTask(String userData) {
        // The default starts nothing, does not terminate a running task, and returns null as if no
        // task was started.
        return null;
    }

    /**
     * Returns the type of this suite.
     * @return an integer indicating the type of suite
     *         (AT_SYSTEM, AT_PREINSTALLED, or AT_REGULAR)
     * @throws SuiteNotFoundException thrown if this suite is not in the
     *      list of installed suites
     */
    public default int getType() throws SuiteNotFoundException {
        // The default 0 matches none of AT_SYSTEM (1), AT_PREINSTALLED (2) or AT_REGULAR (3). A
        // caller that switches on the type falls through to its default branch.
        return 0;
    }

    /**
     * Returns the name of the security domain associated with this suite.
     * @return a String containing the security domain name.
     */
    public default String getSecurityDomain()
        throws SuiteNotFoundException {
        return null;
    }

    /**
     * Gets value of the default-app descriptor (JAD) attribute, which is a
     * string value identifying the id of the default application to begin
     * executing from the preferred application set.
     *
     * @return a string value of the default-app or null if not found
     * @throws SuiteNotFoundException thrown if this suite is not in the
     *      list of installed suites
     */
    public default String getDefaultApp()
        throws SuiteNotFoundException {
        return null;
    }

    /*
     * Gets the dependencies for this suite.
     *
     * @return a java.util.Enumeration listing the suite dependencies
     *      or null if none
     */
    public default Enumeration getDependencies() {
        // The default returns null, which is documented as meaning there are no dependencies. A
        // caller must test for null before enumerating.
        return null;
    }

    /**
     * Get the trusted flag attribute of this suite.
     * @return True, if this suite is trusted.
     * @throws SuiteNotFoundException thrown if this suite is not in the
     *      list of installed suites
     */
    public default boolean isTrusted() throws SuiteNotFoundException {
        // The default reports the suite as not trusted and never throws SuiteNotFoundException.
        return false;
    }
}
