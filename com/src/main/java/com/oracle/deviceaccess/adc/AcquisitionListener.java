package com.oracle.deviceaccess.adc;

/**
 * Receives the samples of an acquisition started by ADCChannel.startAcquisition; it declares no members.
 */
public interface AcquisitionListener {
}
