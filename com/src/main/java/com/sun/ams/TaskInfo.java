package com.sun.ams;

/**
 * Describes a running task of a suite; it declares no members.
 */
public interface TaskInfo {
}
