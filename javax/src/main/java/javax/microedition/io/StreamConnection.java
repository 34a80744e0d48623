package javax.microedition.io;

/**
 * A connection with both an input and an output stream; both openers return null by default.
 */
public interface StreamConnection extends InputConnection, OutputConnection {
}
