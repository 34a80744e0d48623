/*
 * Uses a few API types the way an application would: it overrides only getBaudRate and getName,
 * prints what the other calls return by default, throws and catches a record store exception
 * through its base class, and prints a suite property with the range of installer error codes.
 * Each printed value comes from an override, a default or a constant.
 */
package example;

import javax.microedition.io.file.FileConnection;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import com.oracle.deviceaccess.uart.UART;
import com.sun.ams.InstallerErrorCodes;
import com.sun.midp.midlet.MIDletSuite;

/**
 * A short use of the API library: a caller implements a few of its interfaces, overriding only
 * what it needs, and prints what it gets.
 */
public class ApiExample {
    public static void main(String[] args) throws Exception {
        UART uart = new UART() {
            @Override
            public int getBaudRate() {
                return 115200;
            }
        };
        // getInputStream is not overridden, so whatever its default returns is printed as is.
        System.out.println("UART baud rate " + uart.getBaudRate() + ", input stream " + uart.getInputStream());
        uart.close();

        FileConnection file = new FileConnection() {
            @Override
            public String getName() {
                return "readme.txt";
            }
        };
        System.out.println("File " + file.getName() + " exists: " + file.exists() + ", listing: " + file.list());

        try {
            // The RecordStoreException clause catches this only because
            // RecordStoreNotOpenException is its subclass; the printed simple name shows the
            // concrete class that was thrown.
            throw new RecordStoreNotOpenException();
        } catch (RecordStoreException e) {
            System.out.println("Record store failure caught as " + RecordStoreException.class.getSimpleName()
                    + ": " + e.getClass().getSimpleName());
        }

        MIDletSuite suite = new MIDletSuite() {
            @Override
            public String getProperty(String key) {
                return MIDletSuite.SUITE_NAME_PROP.equals(key) ? "Demo" : null;
            }
        };
        // getID is not overridden, so the id printed is the default one.
        System.out.println("Suite " + suite.getProperty(MIDletSuite.SUITE_NAME_PROP) + ", id " + suite.getID()
                + ", install errors run from " + InstallerErrorCodes.NO_ERROR + " to " + InstallerErrorCodes.OTHER_ERROR);
    }
}
