/*
 * Orders two records, returning PRECEDES -1, EQUIVALENT 0 or FOLLOWS 1; the default treats every
 * pair as equivalent.
 */
package javax.microedition.rms;

public interface RecordComparator {
    int EQUIVALENT = 0;
    int FOLLOWS = 1;
    int PRECEDES = -1;

    default int compare(byte[] rec1, byte[] rec2) { return 0; }
}
