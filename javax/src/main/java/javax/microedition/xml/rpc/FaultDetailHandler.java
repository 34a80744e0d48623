/*
 * Maps a fault code QName to an Element; the default returns null.
 */
package javax.microedition.xml.rpc;

import javax.xml.namespace.QName;

public interface FaultDetailHandler {
    default Element handleFault(QName faultCode) { return null; }
}
