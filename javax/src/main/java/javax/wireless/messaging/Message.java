/*
 * Base message with an address and timestamp; the getters return null and setAddress ignores its
 * argument.
 */
package javax.wireless.messaging;

import java.util.Date;

public interface Message {
    default String getAddress() { return null; }
    default void setAddress(String addr) {}
    default Date getTimestamp() { return null; }
}
