package javax.microedition.rms;

/**
 * Thrown when a record store is used while it is not open.
 */
public class RecordStoreNotOpenException extends RecordStoreException {
}
