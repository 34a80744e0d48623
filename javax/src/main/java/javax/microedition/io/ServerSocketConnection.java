/*
 * A connection notifier that also reports its local address and port, which default to null and
 * zero.
 */
package javax.microedition.io;

import java.io.IOException;

public interface ServerSocketConnection extends StreamConnectionNotifier {
    default String getLocalAddress() throws IOException { return null; }
    default int getLocalPort() throws IOException { return 0; }
}
