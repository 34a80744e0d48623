package com.oracle.deviceaccess.generic;

/**
 * Receives the events of a GenericDevice; it declares no members.
 */
public interface GenericEventListener {
}
