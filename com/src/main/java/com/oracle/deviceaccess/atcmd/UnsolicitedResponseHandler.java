package com.oracle.deviceaccess.atcmd;

/**
 * Receives the unsolicited indications of an ATDevice; it declares no members.
 */
public interface UnsolicitedResponseHandler {
}
