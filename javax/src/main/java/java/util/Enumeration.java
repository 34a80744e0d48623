/*
 * Declares an element sequence whose defaults report no elements and return null for nextElement.
 */
package java.util;

public interface Enumeration {
    default boolean hasMoreElements() { return false; }
    default Object nextElement() { return null; }
}
