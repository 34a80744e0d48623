/*
 * Adds content type, encoding and length to a stream connection; the defaults return null, null
 * and zero.
 */
package javax.microedition.io;

public interface ContentConnection extends StreamConnection {
    default String getType() { return null; }
    default String getEncoding() { return null; }
    default long getLength() { return 0; }
}
