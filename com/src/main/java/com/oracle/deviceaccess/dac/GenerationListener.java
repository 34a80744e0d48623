package com.oracle.deviceaccess.dac;

/**
 * Is told about the progress of DACChannel.startGeneration; it declares no members.
 */
public interface GenerationListener {
}
