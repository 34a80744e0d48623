package com.oracle.deviceaccess.adc;

/**
 * Receives the threshold events of ADCChannel.startMonitoring; it declares no members.
 */
public interface MonitoringListener {
}
