package com.sun.cdc.installer;

/**
 * Receives copy progress, reported as a percentage.
 */
public interface CopyNotificationStrategy {
    public void copyied(int percent);
}
