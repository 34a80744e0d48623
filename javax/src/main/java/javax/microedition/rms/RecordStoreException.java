package javax.microedition.rms;

/**
 * The base of every record store failure, so one catch clause handles them all.
 */
public class RecordStoreException extends Exception {
}
