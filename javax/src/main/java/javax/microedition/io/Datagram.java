/*
 * Describes a datagram buffer that can also be read and written through DataInput and DataOutput.
 * The defaults return null or zero and ignore every setter and reset. Address, data, offset and
 * length therefore stay unset unless an implementation overrides them.
 */
package javax.microedition.io;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Datagram extends DataInput, DataOutput {
    default String getAddress() { return null; }
    default byte[] getData() { return null; }
    default int getLength() { return 0; }
    default int getOffset() { return 0; }
    default void setAddress(String addr) throws IOException {}
    default void setAddress(Datagram reference) {}
    default void setLength(int len) {}
    default void setData(byte[] buffer, int offset, int len) {}
    default void reset() {}
}
