/*
 * Accepts incoming stream connections; the default acceptAndOpen returns null at once.
 */
package javax.microedition.io;

import java.io.IOException;

public interface StreamConnectionNotifier extends Connection {
    default StreamConnection acceptAndOpen() throws IOException { return null; }
}
