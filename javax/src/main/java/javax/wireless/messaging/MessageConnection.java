/*
 * Declares a connection that creates, sends and receives Message objects, counts a message's
 * segments, and registers a MessageListener for incoming messages. The defaults return null or
 * zero and ignore sends and listeners, so receive returns null at once instead of waiting for a
 * message.
 */
package javax.wireless.messaging;

import java.io.IOException;
import java.io.InterruptedIOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
    /**
     * newMessage takes these type names, "text" and "binary", as its type argument; the default
     * ignores them and returns null.
     */
    String TEXT_MESSAGE = "text";
    String BINARY_MESSAGE = "binary";

    default Message newMessage(String type) { return null; }

    default Message newMessage(String type, String addr) { return null; }

    default void send(Message msg) throws IOException, InterruptedIOException {}

    default Message receive() throws IOException, InterruptedIOException { return null; }

    default void setMessageListener(MessageListener listener) throws IOException {}

    default int numberOfSegments(Message theMessage) { return 0; }
}
