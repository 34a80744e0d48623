/*
 * Tests whether a record's bytes match; the default rejects every candidate.
 */
package javax.microedition.rms;

public interface RecordFilter {
    default boolean matches(byte[] candidate) { return false; }
}
