package com.oracle.deviceaccess.atcmd;

/**
 * Receives the response to an AT command sent asynchronously; it declares no members.
 */
public interface CommandResponseHandler {
}
