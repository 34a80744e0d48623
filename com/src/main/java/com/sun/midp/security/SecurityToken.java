package com.sun.midp.security;

/**
 * The token that authorizes a protected operation; it declares no members.
 */
public interface SecurityToken {
}
