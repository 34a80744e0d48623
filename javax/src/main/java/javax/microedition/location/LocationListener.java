/*
 * Receives location updates and provider state changes; both defaults ignore their arguments.
 */
package javax.microedition.location;

public interface LocationListener {
    default void locationUpdated(LocationProvider provider, Location location) {}
    default void providerStateChanged(LocationProvider provider, int newState) {}
}
