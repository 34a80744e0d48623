package com.sun.ams;

/** The main class for querying and manipulating security certificates. */
public interface CertificateInfoManager {
    /**
     * Gets the list of certificates in persistent storage.
     * @return an array containing install certificate records
     */
    public default CertificateInfo[] getCertificates() {
        // The default returns null rather than an empty array. A caller must check for null before
        // iterating.
        return null;
    }

    /**
     * Gets a list of certificates associated with the given domain.
     * @param domain the domain indicator
     * @return an array containing certificates in the specified domain
     */
    public default CertificateInfo[] getCertificates(String domain) {
        // The default returns null for every domain string, including one that is not a DOMAIN_
        // constant.
        return null;
    }

    /**
     * Gives this CertificateInfoManager a reference to a status listener that
     * it will use to give status reports to the installer.  This must be
     * called before trying to do any installation operation.
     *
     * @param listener the status listener
     */
    public default void setStatusListener(CertificateManagerListener listener) {
    }

}
