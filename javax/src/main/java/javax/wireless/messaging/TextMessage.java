/*
 * A message carrying a text payload; the default getter returns null and the setter ignores its
 * text.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    default String getPayloadText() { return null; }
    default void setPayloadText(String data) {}
}
