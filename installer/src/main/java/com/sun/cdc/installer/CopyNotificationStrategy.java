package com.sun.cdc.installer;

/**
 * Receives copy progress: the number of bytes copied so far.
 */
public interface CopyNotificationStrategy {
    public void copyied(int bytes);
}
