/*
 * Extends stream connections with socket options and queries for the local and remote endpoints.
 * setSocketOption and getSocketOption take one of the five byte constants, numbered 0 through 4,
 * as their first argument. The defaults ignore every setting and return zero or null.
 */
package javax.microedition.io;

import java.io.IOException;

public interface SocketConnection extends StreamConnection {
    byte DELAY = 0;
    byte LINGER = 1;
    byte KEEPALIVE = 2;
    byte RCVBUF = 3;
    byte SNDBUF = 4;

    default void setSocketOption(byte option, int value)
        throws IllegalArgumentException, IOException {}

    default int getSocketOption(byte option)
        throws IllegalArgumentException, IOException { return 0; }

    default String getLocalAddress() throws IOException { return null; }
    default int getLocalPort() throws IOException { return 0; }
    default String getAddress() throws IOException { return null; }
    default int getPort() throws IOException { return 0; }
}
