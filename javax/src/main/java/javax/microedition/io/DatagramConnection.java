/*
 * Declares a datagram connection that reports maximum and nominal sizes, sends and receives
 * Datagram objects, and creates new ones from a size, a buffer and an optional address. Every
 * default returns zero or null, or does nothing. With the defaults, each newDatagram overload
 * yields null, and send and receive ignore whatever they are given.
 */
package javax.microedition.io;

import java.io.IOException;

public interface DatagramConnection extends Connection {
    default int getMaximumLength() throws IOException { return 0; }
    default int getNominalLength() throws IOException { return 0; }
    default void send(Datagram theDatagram) throws IOException {}
    default void receive(Datagram theDatagram) throws IOException {}
    default Datagram newDatagram(int size) throws IOException { return null; }
    default Datagram newDatagram(int size, String addr) throws IOException { return null; }
    default Datagram newDatagram(byte[] buf, int size) throws IOException { return null; }
    default Datagram newDatagram(byte[] buf, int size, String addr) throws IOException { return null; }
}
