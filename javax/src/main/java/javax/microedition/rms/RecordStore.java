package javax.microedition.rms;

/**
 * The record store that RecordListener is told about; it declares no members.
 */
public interface RecordStore {
}
