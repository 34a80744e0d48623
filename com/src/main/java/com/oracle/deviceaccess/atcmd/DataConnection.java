package com.oracle.deviceaccess.atcmd;

/**
 * A data connection opened through ATDevice.openDataConnection; it declares no members.
 */
public interface DataConnection {
}
