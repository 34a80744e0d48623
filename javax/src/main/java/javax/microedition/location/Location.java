package javax.microedition.location;

/**
 * A location as handed to LocationListener and ProximityListener; it declares no members.
 */
public interface Location {
}
