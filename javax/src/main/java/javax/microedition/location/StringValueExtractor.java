/*
 * Extracts a string from an object; both shared extractor constants hold null, and the default
 * returns null.
 */
package javax.microedition.location;

interface StringValueExtractor {
    StringValueExtractor nameExtractor = null;
    StringValueExtractor descrExtractor = null;

    default String getValue(Object in) { return null; }
}
