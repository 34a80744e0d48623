/*
 * Declares a connection that exchanges APDU commands as byte arrays, returns the ATR, and enters,
 * changes, disables, enables or unblocks PINs by key ID. Close comes from Connection. Every
 * default returns null without any I/O, so callers get no response bytes unless an implementation
 * overrides.
 */
package javax.microedition.apdu;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface APDUConnection extends Connection {
    default byte[] exchangeAPDU(byte[] apdu) throws IOException { return null; }
    default byte[] getATR() { return null; }
    default byte[] enterPin(int keyID) throws IOException { return null; }
    default byte[] changePin(int keyID) throws IOException { return null; }
    default byte[] disablePin(int keyID) throws IOException { return null; }
    default byte[] enablePin(int keyID) throws IOException { return null; }
    default byte[] unblockPin(int unblockKeyID, int keyID) throws IOException { return null; }
}
