/*
 * Checks the constant values of MIDletSuite and its defaults through an anonymous implementation
 * that overrides only getProperty.
 */
package com.sun.midp.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** A MIDlet suite as a caller implements it: property names, numbering and defaults. */
public class MIDletSuiteTest {

    @Test
    public void constantsAndDefaults() throws Exception {
        MIDletSuite suite = new MIDletSuite() {
            @Override
            public String getProperty(String key) {
                return MIDletSuite.SUITE_NAME_PROP.equals(key) ? "Demo" : null;
            }
        };
        // The literal "MIDlet-Name" matches only because SUITE_NAME_PROP holds exactly that key.
        assertEquals("Demo", suite.getProperty("MIDlet-Name"));
        assertNull(suite.getProperty(MIDletSuite.VENDOR_PROP));
        assertEquals(MIDletSuite.UNUSED_SUITE_ID, suite.getID());
        // MIDlet number 1 gets the ordinal type and no denied actions from the defaults alone.
        assertEquals(MIDletSuite.MIDLET_TYPE_ORDINAL, suite.getMIDletType(1));
        assertEquals(MIDletSuite.NO_DENIED_ACTIONS, suite.getMIDletDeniedActions(1));
        assertEquals(MIDletSuite.IP_VERSION_ANY, suite.getIpVersion());
        assertEquals(MIDletSuite.SUITE_PROFILE_UNKNOWN, suite.getSuiteProfile());
        assertNull(suite.getPermissions());

        int actions = MIDletSuite.MIDLET_DENIED_ACTION_RUN | MIDletSuite.MIDLET_DENIED_ACTION_STOP
                | MIDletSuite.SUITE_DENIED_ACTION_UPDATE | MIDletSuite.SUITE_DENIED_ACTION_DELETE;
        // The four flags OR to 15, so they are the bits 1, 2, 4 and 8, with update and delete the
        // upper two (4 | 8 = 12).
        assertEquals("four distinct bits", 15, actions);
        assertEquals(12, MIDletSuite.SUITE_DENIED_ACTION_UPDATE | MIDletSuite.SUITE_DENIED_ACTION_DELETE);
        // UNKNOWN_ACTIONS must share no bit with the four known flags.
        assertEquals(0, MIDletSuite.UNKNOWN_ACTIONS & actions);
        // HOMESCREEN is the bit just above AUTOSTART.
        assertEquals(MIDletSuite.MIDLET_TYPE_HOMESCREEN, MIDletSuite.MIDLET_TYPE_AUTOSTART << 1);
    }
}
