/*
 * A message carrying a byte payload; the default getter returns null and the setter ignores its
 * data.
 */
package javax.wireless.messaging;

public interface BinaryMessage extends Message {
    default byte[] getPayloadData() { return null; }
    default void setPayloadData(byte[] data) {}
}
