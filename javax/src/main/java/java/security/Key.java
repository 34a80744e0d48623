/*
 * Declares a key whose algorithm, format and encoded bytes all default to null.
 */
package java.security;

public interface Key {
    default String getAlgorithm() { return null; }
    default String getFormat() { return null; }
    default byte[] getEncoded() { return null; }
}
