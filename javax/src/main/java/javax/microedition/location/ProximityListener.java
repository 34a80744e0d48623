/*
 * Receives monitoring-state changes and proximity events; both defaults do nothing.
 */
package javax.microedition.location;

public interface ProximityListener {
    default void monitoringStateChanged(boolean isMonitoringActive) {}
    default void proximityEvent(Coordinates coordinates, Location location) {}
}
