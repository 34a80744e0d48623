/*
 * Defines int constants naming the outcomes of a suite install, with zero for success and a
 * distinct positive value for each failure. Every field in an interface is implicitly public,
 * static and final, so a class implementing this interface can use the names unqualified, and each
 * value is a compile-time constant copied into the code that reads it. Codes 1 through 90 sit
 * under the descriptor-check comment, and 100 through 103 under the comment for errors common to
 * descriptor and archive checks.
 */
package com.sun.ams;

/**
 * This holds the set of defines for all errors that could occur during
 * a suite install.
 */
public interface InstallerErrorCodes {
    /**
     * Zero is the only success value, so a test such as code != NO_ERROR separates success from
     * every failure defined below.
     */
    public static final int NO_ERROR = 0;

    /*
     * All of the possible errors for checking
     * the application descriptor (SuiteInfo) during
     * an install.
     */
    public static final int JAD_SERVER_NOT_FOUND = 1;
    /**
     * The numbering skips 3, so the codes are not contiguous; a table indexed by code needs slots
     * for values that have no name here.
     */
    public static final int JAD_NOT_FOUND = 2;
    public static final int MISSING_PROVIDER_CERT = 4;
    public static final int CORRUPT_PROVIDER_CERT = 5;
    public static final int UNKNOWN_CA = 6;
    public static final int INVALID_PROVIDER_CERT = 7;
    public static final int CORRUPT_SIGNATURE = 8;
    public static final int INVALID_SIGNATURE = 9;
    public static final int UNSUPPORTED_CERT = 10;
    public static final int EXPIRED_PROVIDER_CERT = 11;
    public static final int EXPIRED_CA_KEY = 12;
    public static final int MISSING_SUITE_NAME = 13;
    public static final int MISSING_VENDOR = 14;
    public static final int MISSING_VERSION = 15;
    public static final int INVALID_VERSION = 16;
    public static final int OLD_VERSION = 17;
    public static final int MISSING_JAR_URL = 18;
    public static final int JAR_SERVER_NOT_FOUND = 19;
    public static final int JAR_NOT_FOUND = 20;
    public static final int MISSING_JAR_SIZE = 21;
    /**
     * The sequence jumps from 21 to 25, leaving 22 through 24 without a name in this interface.
     */
    public static final int SUITE_NAME_MISMATCH = 25;
    public static final int VERSION_MISMATCH = 26;
    public static final int VENDOR_MISMATCH = 27;
    public static final int INVALID_KEY = 28;
    public static final int INVALID_VALUE = 29;
    public static final int INSUFFICIENT_STORAGE = 30;
    public static final int JAR_SIZE_MISMATCH = 31;

    /**
     * Blank lines split the codes into groups, and each group carries on from the last value used.
     * A new code should take a value not already present, because two names with equal values
     * cannot be told apart by numeric comparison.
     */
    public static final int NEW_VERSION = 32;
    public static final int UNAUTHORIZED = 33;
    public static final int JAD_MOVED = 34;
    public static final int CANNOT_AUTH = 35;
    public static final int CORRUPT_JAR = 36;

    public static final int INVALID_JAD_TYPE = 37;
    public static final int INVALID_JAR_TYPE = 38;
    public static final int ALREADY_INSTALLED = 39;

    /**
     * Values 40 through 51 continue without a gap, so inserting a code in the middle of this group
     * would force existing values to change.
     */
    public static final int DEVICE_INCOMPATIBLE = 40;
    public static final int MISSING_CONFIGURATION = 41;
    public static final int MISSING_PROFILE = 42;
    public static final int INVALID_JAD_URL = 43;
    public static final int INVALID_JAR_URL = 44;
    public static final int PUSH_DUP_FAILURE = 45;
    public static final int PUSH_FORMAT_FAILURE = 46;
    public static final int PUSH_PROTO_FAILURE = 47;
    public static final int PUSH_CLASS_FAILURE = 48;
    public static final int AUTHORIZATION_FAILURE = 49;
    public static final int ATTRIBUTE_MISMATCH = 50;
    public static final int PROXY_AUTH = 51;

    public static final int TRUSTED_OVERWRITE_FAILURE = 52;
    public static final int TOO_MANY_PROPS = 53;
    public static final int INVALID_CONTENT_HANDLER = 54;
    public static final int CONTENT_HANDLER_CONFLICT = 55;

    public static final int JAR_CLASSES_VERIFICATION_FAILED = 56;

    public static final int UNSUPPORTED_PAYMENT_INFO = 57;
    public static final int INVALID_PAYMENT_INFO = 58;
    public static final int UNTRUSTED_PAYMENT_SUITE = 59;

    public static final int CA_DISABLED = 60;

    public static final int UNSUPPORTED_CHAR_ENCODING = 61;
    public static final int REVOKED_CERT = 62;
    public static final int UNKNOWN_CERT_STATUS = 63;

    public static final int CIRCULAR_COMPONENT_DEPENDENCY = 64;
    public static final int COMPONENT_DEPS_LIMIT_EXCEEDED = 65;
    public static final int MISSING_DEPENDENCY_JAD_URL = 66;
    public static final int MISSING_DEPENDENCY_HASH = 67;
    public static final int APP_INTEGRITY_FAILURE_HASH_MISMATCH = 68;
    public static final int APP_INTEGRITY_FAILURE_DEPENDENCY_CONFLICT = 69;
    public static final int APP_INTEGRITY_FAILURE_DEPENDENCY_MISMATCH = 70;
    public static final int CORRUPT_DEPENDENCY_HASH = 71;
    public static final int LIBLET_NAMESPACE_COLLISION = 72;

    public static final int INVALID_RMS_DATA_URL = 73;
    public static final int RMS_DATA_SERVER_NOT_FOUND = 74;
    public static final int RMS_DATA_NOT_FOUND = 75;
    public static final int INVALID_RMS_DATA_TYPE = 76;

    public static final int ALAA_TYPE_WRONG = 77;
    public static final int ALAA_ALIAS_NOT_FOUND = 78;
    public static final int ALAA_MULTIPLE_ALIAS = 79;
    public static final int ALAA_ALIAS_WRONG = 80;

    public static final int RMS_INITIALIZATION_FAILURE = 81;

    public static final int INCORRECT_FONT_LOADING = 82;

    public static final int RMS_DATA_DECRYPT_PASSWORD = 83;
    public static final int RMS_DATA_ENCRYPT_PASSWORD = 84;

    public static final int INVALID_NATIVE_LIBRARY = 85;

    public static final int INVALID_SERVICE_EXPORT = 86;
    public static final int INVALID_PACKAGING = 87;
    public static final int DUPLICATED_KEY = 88;

    /**
     * 90 is the highest value in the descriptor-check group. Values 91 to 99 are unassigned, which
     * leaves a gap before the common group that starts at 100.
     */
    public static final int NOT_YET_VALID_PROVIDER_CERT = 89;
    public static final int NOT_YET_VALID_CA_KEY = 90;

    /*
     * Common errors for checking the
     * the application descriptor and jar files
     * during an install.
     */
    public static final int JAR_IS_LOCKED = 100;
    /**
     * The common group runs from 100 to 103 with no gaps. This makes OTHER_ERROR the largest value
     * defined in this interface.
     */
    public static final int CANCELED = 101;
    public static final int IO_ERROR = 102;
    public static final int OTHER_ERROR = 103;
}
