/*
 * Adds security details to a socket connection; the default returns null.
 */
package javax.microedition.io;

import java.io.IOException;

public interface SecureConnection extends SocketConnection {
    default SecurityInfo getSecurityInfo() throws IOException { return null; }
}
