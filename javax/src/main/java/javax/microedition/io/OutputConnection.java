/*
 * Opens output streams on a connection; the plain and data stream defaults both return null, so an
 * implementation must override them to give a writable stream.
 */
package javax.microedition.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public interface OutputConnection extends Connection {
    default OutputStream openOutputStream() throws IOException { return null; }
    default DataOutputStream openDataOutputStream() throws IOException { return null; }
}
