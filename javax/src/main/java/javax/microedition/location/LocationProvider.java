package javax.microedition.location;

/**
 * The source of location updates handed to LocationListener; it declares no members.
 */
public interface LocationProvider {
}
