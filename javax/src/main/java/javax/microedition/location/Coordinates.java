package javax.microedition.location;

/**
 * The coordinates handed to ProximityListener.proximityEvent; it declares no members.
 */
public interface Coordinates {
}
