package javax.microedition.rms;

/**
 * Thrown when a record ID names no record.
 */
public class InvalidRecordIDException extends RecordStoreException {
}
