package devicemanager;

/**
 * Stand-in for the management interface of the SDK's device manager, reached over JMX.
 */
public interface DeviceManagerMBean {
    /** Ends the device manager. */
    void shutdown();
}
