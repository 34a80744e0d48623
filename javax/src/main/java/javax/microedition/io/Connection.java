/*
 * Root connection type; its default close does nothing and throws nothing.
 */
package javax.microedition.io;

import java.io.IOException;

public interface Connection {
    default void close() throws IOException {}
}
