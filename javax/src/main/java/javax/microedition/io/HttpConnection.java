package javax.microedition.io;

/**
 * An HTTP connection; it adds nothing to the content defaults (null type and encoding, length 0).
 */
public interface HttpConnection extends ContentConnection {
}
