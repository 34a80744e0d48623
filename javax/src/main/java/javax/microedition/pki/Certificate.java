/*
 * Describes a certificate's subject, issuer, type, version, signature algorithm, validity bounds
 * and serial number. The string defaults are null, and both validity bounds, which are long
 * values, default to zero.
 */
package javax.microedition.pki;

public interface Certificate {
    default String getSubject() { return null; }
    default String getIssuer() { return null; }
    default String getType() { return null; }
    default String getVersion() { return null; }
    default String getSigAlgName() { return null; }
    default long getNotBefore() { return 0; }
    default long getNotAfter() { return 0; }
    default String getSerialNumber() { return null; }
}
