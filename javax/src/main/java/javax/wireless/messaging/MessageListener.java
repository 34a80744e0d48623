/*
 * Notified with the connection on which a message arrived; the default does nothing.
 */
package javax.wireless.messaging;

public interface MessageListener {
    default void notifyIncomingMessage(MessageConnection conn) {}
}
