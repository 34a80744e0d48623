package com.sun.ams;

/** The interface that a user of the AMS services have on a certificate. */
public interface CertificateInfo {
    /** The domain value constant, used in application descriptor files. */
    public static final String DOMAIN_IDENTIFIED =
        "identified_third_party";

    /**
     * These values appear in application descriptor files. Changing a literal stops it from
     * matching descriptors that use the current spelling.
     */
    public static final String DOMAIN_OPERATOR =
        "operator";

    public static final String DOMAIN_MANUFACTURER =
        "manufacturer";

    /**
     * Gives the domain with which this provider is associated.
     * Can be one of DOMAIN_IDENTIFIED, DOMAIN_MANUFACTURER,
     * or DOMAIN_OPERATOR
     *
     * @return domain value (manufacturer, operator, or third party)
     */
    public default String getDomain() {
        // The default null matches none of DOMAIN_IDENTIFIED, DOMAIN_OPERATOR or
        // DOMAIN_MANUFACTURER.
        return null;
    }

    /**
     * Returns owner (subject name plus CN) for the provider.
     *
     * @return provider's owner attribute from its certificate
     */
    public default String getOwner() {
        return null;
    }

    /**
     * Returns the start date for a provider's certificate validity period.
     *
     * @return provider's start date for its validity period
     */
    public default long getNotBefore() {
        // The default returns the same 0 here as getNotAfter does, so the default validity period
        // starts and ends at the same value.
        return 0L;
    }

    /**
     * Returns the end date for a provider's certificate validity period.
     *
     * @return provider's end date for its validity period
     */
    public default long getNotAfter() {
        return 0L;
    }

    /**
     * Gets the enabled state of this certificate.
     * @return true if the certificate is enabled for use, false if not
     */
    public default boolean isEnabled() {
        // The default reports the certificate as disabled, and the default setEnabled does not
        // change that.
        return false;
    }

    /**
     * Sets the enabled attribute of this certificate.
     * There can only be one active provider cert for each domain.
     * @param enabled true to enable, false to disable
     */
    public default void setEnabled(boolean enabled) {
    }

}
