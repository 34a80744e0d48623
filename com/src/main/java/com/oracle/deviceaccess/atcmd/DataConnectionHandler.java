package com.oracle.deviceaccess.atcmd;

/**
 * Is told when data arrives on a data connection; it declares no members.
 */
public interface DataConnectionHandler {
}
