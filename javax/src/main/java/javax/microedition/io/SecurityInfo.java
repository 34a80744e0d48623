/*
 * Describes a secure session's server certificate, protocol name and version, and cipher suite;
 * every default returns null.
 */
package javax.microedition.io;

import javax.microedition.pki.Certificate;

public interface SecurityInfo {
    default Certificate getServerCertificate() { return null; }
    default String getProtocolVersion() { return null; }
    default String getProtocolName() { return null; }
    default String getCipherSuite() { return null; }
}
