/*
 * Package-private class with no fields or methods, so it can be used only inside this package.
 */
package javax.microedition.location;

class CoordinatesHelper {
}
