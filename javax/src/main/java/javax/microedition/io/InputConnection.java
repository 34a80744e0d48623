/*
 * Opens input streams on a connection; the plain and data stream defaults both return null rather
 * than a stream.
 */
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public interface InputConnection extends Connection {
    default InputStream openInputStream() throws IOException { return null; }
    default DataInputStream openDataInputStream() throws IOException { return null; }
}
