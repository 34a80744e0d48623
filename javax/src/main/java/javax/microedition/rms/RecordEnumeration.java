/*
 * Declares a two-way cursor over records that returns record bytes or IDs forward and backward,
 * with reset, rebuild, live-update control and destroy. By default it reports zero records and no
 * next or previous element, so a loop guarded by hasNextElement never runs. The record methods
 * return null and the ID methods return zero, without throwing their declared exceptions.
 */
package javax.microedition.rms;

public interface RecordEnumeration {
    default int numRecords() { return 0; }
    default byte[] nextRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException { return null; }
    default int nextRecordId() throws InvalidRecordIDException { return 0; }
    default byte[] previousRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException { return null; }
    default int previousRecordId() throws InvalidRecordIDException { return 0; }
    default boolean hasNextElement() { return false; }
    default boolean hasPreviousElement() { return false; }
    default void reset() {}
    default void rebuild() {}
    default void keepUpdated(boolean keepUpdated) {}
    default boolean isKeptUpdated() { return false; }
    default void destroy() {}
}
