/*
 * Receives add, change and delete notices for a record store, each with the record ID; the
 * defaults ignore them.
 */
package javax.microedition.rms;

public interface RecordListener {
    default void recordAdded(RecordStore recordStore, int recordId) {}
    default void recordChanged(RecordStore recordStore, int recordId) {}
    default void recordDeleted(RecordStore recordStore, int recordId) {}
}
