/*
 * Adds reading and setting the baud rate to a stream connection; both default to zero.
 */
package javax.microedition.io;

public interface CommConnection extends StreamConnection {
    default int getBaudRate() { return 0; }
    default int setBaudRate(int baudrate) { return 0; }
}
