/*
 * Receives root-added (0) and root-removed (1) events with the root name; the default ignores
 * them.
 */
package javax.microedition.io.file;

public interface FileSystemListener {
    int ROOT_ADDED = 0;
    int ROOT_REMOVED = 1;

    default void rootChanged(int eventType, String root) {}
}
