package com.sun.midp.security;

/**
 * The permissions granted to a suite; it declares no members.
 */
public interface AppPermissions {
}
