package com.sun.ams;

/**
 * Receives the status reports of a CertificateInfoManager; it declares no members.
 */
public interface CertificateManagerListener {
}
