/*
 * Adds security details and a port to HttpConnection; the defaults return null and zero.
 */
package javax.microedition.io;

import java.io.IOException;

public interface HttpsConnection extends HttpConnection {
    default SecurityInfo getSecurityInfo() throws IOException { return null; }
    default int getPort() { return 0; }
}
