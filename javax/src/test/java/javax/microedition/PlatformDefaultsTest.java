/*
 * Each test implements a platform interface anonymously, overriding at most what it needs, and
 * asserts what the inherited defaults give. Those defaults are null for absent objects, 0 for
 * sizes and counts, false for isOpen, and no exception from close or locationUpdated. The record
 * store test also checks that two exception types are caught through RecordStoreException.
 */
package javax.microedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.apdu.APDUConnection;
import javax.microedition.io.HttpsConnection;
import javax.microedition.io.StreamConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.location.LocationListener;
import javax.microedition.pki.Certificate;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;
import javax.microedition.xml.rpc.FaultDetailHandler;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;

/** Platform I/O and services as a caller implements them, relying on the documented defaults. */
public class PlatformDefaultsTest {

    @Test
    public void connectionsReportAbsenceUnlessOverridden() throws Exception {
        // Only exists is overridden, so list still gives null even when the file exists; the
        // defaults do not depend on each other.
        FileConnection file = new FileConnection() {
            @Override
            public boolean exists() {
                return true;
            }
        };
        assertTrue(file.exists());
        assertNull("list() gives null, not an empty enumeration", file.list());
        assertNull(file.list("*.jad", true));
        assertFalse(file.isOpen());
        assertEquals(0, file.usedSize());
        // Nothing is asserted here; close must simply return, or the test fails.
        file.close();

        StreamConnection stream = new StreamConnection() {
        };
        assertNull(stream.openInputStream());
        assertNull(stream.openDataOutputStream());

        HttpsConnection https = new HttpsConnection() {
        };
        assertNull(https.getType());
        assertEquals(0, https.getLength());
        assertNull(https.getSecurityInfo());

        // Even a non-empty command gives null.
        assertNull(new APDUConnection() {
        }.exchangeAPDU(new byte[] {0}));
        assertNull(new Certificate() {
        }.getSerialNumber());
        assertNull(new FaultDetailHandler() {
        }.handleFault(null));
        // Passes when the default returns normally with null arguments.
        new LocationListener() {
        }.locationUpdated(null, null);
    }

    @Test
    public void recordStoreFailuresShareOneBase() {
        RecordEnumeration records = new RecordEnumeration() {
            @Override
            public byte[] nextRecord() throws RecordStoreNotOpenException {
                throw new RecordStoreNotOpenException();
            }

            @Override
            public int nextRecordId() throws InvalidRecordIDException {
                throw new InvalidRecordIDException();
            }
        };
        // Reaches 2 only if both thrown subclasses land in the RecordStoreException clauses.
        int caught = 0;
        try {
            records.nextRecord();
        } catch (RecordStoreException e) {
            caught++;
        }
        try {
            records.nextRecordId();
        } catch (RecordStoreException e) {
            caught++;
        }
        assertEquals(2, caught);
        // numRecords is not overridden, so its default 0 shows.
        assertEquals(0, records.numRecords());
    }

    @Test
    public void messagesDiscardWhatIsSet() throws Exception {
        MessageConnection connection = new MessageConnection() {
        };
        assertNull(connection.newMessage(MessageConnection.TEXT_MESSAGE));
        assertNull(connection.receive());
        TextMessage text = new TextMessage() {
        };
        // The default setter keeps nothing: the getter still gives null, and numberOfSegments
        // gives 0.
        text.setPayloadText("hello");
        assertNull(text.getPayloadText());
        assertEquals(0, connection.numberOfSegments(text));
    }
}
