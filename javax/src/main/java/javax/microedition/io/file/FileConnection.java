/*
 * Declares a stream connection to a file or directory. It covers opening streams, size queries,
 * read, write and hidden flags, listing, creating files and directories, deleting, renaming,
 * truncating, and retargeting the connection to another path. Every default returns null, zero or
 * false, or does nothing. So with the defaults, exists, isOpen, canRead and isDirectory all report
 * false, and every stream method and both list methods give null.
 */
package javax.microedition.io.file;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.StreamConnection;

public interface FileConnection extends StreamConnection {
    default boolean isOpen() { return false; }

    default InputStream openInputStream() throws IOException { return null; }

    default DataInputStream openDataInputStream() throws IOException { return null; }

    default OutputStream openOutputStream() throws  IOException { return null; }

    default DataOutputStream openDataOutputStream() throws IOException { return null; }

    /**
     * Opens output that starts at byteOffset; the default returns null whatever the offset.
     */
    default OutputStream openOutputStream(long byteOffset) throws IOException { return null; }

    default long totalSize() { return 0; }

    default long availableSize() { return 0; }

    default long usedSize() { return 0; }

    /**
     * includeSubDirs chooses whether nested directories count toward the size; the default returns
     * zero either way.
     */
    default long directorySize(boolean includeSubDirs) throws IOException { return 0; }

    default long fileSize() throws IOException { return 0; }

    default boolean canRead() { return false; }

    default boolean canWrite() { return false; }

    default boolean isHidden() { return false; }

    default void setReadable(boolean readable) throws IOException {}

    default void setWritable(boolean writable) throws IOException {}

    default void setHidden(boolean hidden) throws IOException {}

    default Enumeration list() throws IOException { return null; }

    /**
     * filter and includeHidden narrow the listing; the default ignores both and returns null
     * instead of an empty Enumeration.
     */
    default Enumeration list(String filter, boolean includeHidden) throws IOException { return null; }

    default void mkdir() throws IOException {}

    default void create() throws IOException {}

    default boolean exists() { return false; }

    default boolean isDirectory() { return false; }

    default void delete() throws IOException {}

    default void rename(String newName) throws IOException {}

    default void truncate(long byteOffset) throws IOException {}

    /**
     * Retargets this connection to the path in fileconn; the default leaves it unchanged.
     */
    default void setFileConnection(String fileconn) throws IOException {}

    default String getName() { return null; }

    default String getPath() { return null; }

    default String getURL() { return null; }

    default long lastModified() { return 0; }
}
