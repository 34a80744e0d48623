/*
 * Adds local address and port queries to datagram connections; they default to null and zero.
 */
package javax.microedition.io;

import java.io.IOException;

public interface UDPDatagramConnection extends DatagramConnection {
    default String getLocalAddress() throws IOException { return null; }
    default int getLocalPort() throws IOException { return 0; }
}
