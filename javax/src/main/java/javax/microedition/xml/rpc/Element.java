package javax.microedition.xml.rpc;

/**
 * The fault detail that FaultDetailHandler.handleFault returns; it declares no members.
 */
public interface Element {
}
