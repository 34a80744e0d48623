package com.oracle.deviceaccess;

import java.io.IOException;

/**
 * The base of every peripheral. By default close does nothing, so closing twice is harmless.
 */
public interface Peripheral {
    default void close() throws IOException {}
}
