/*
 * Checks the default behaviour of the suite and certificate interfaces and the numbering of the
 * installer error codes. The error code test collects every public field of InstallerErrorCodes by
 * reflection, so a constant added later is checked for duplicates and for the expected gaps
 * without any change here.
 */
package com.sun.ams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Application management as a caller uses it: suite, certificate defaults and error codes. */
public class ApplicationManagementTest {

    @Test
    public void suiteAndCertificateDefaults() throws Exception {
        AppSuite suite = new AppSuite() {
        };
        assertNull("no task was started", suite.startTask("data"));
        // The default type is none of the three AT_ constants.
        assertFalse(Arrays.asList(AppSuite.AT_SYSTEM, AppSuite.AT_PREINSTALLED, AppSuite.AT_REGULAR)
                .contains(suite.getType()));
        assertNull(suite.getDependencies());
        assertFalse(suite.isTrusted());

        CertificateInfo certificate = new CertificateInfo() {
        };
        certificate.setEnabled(true);
        assertFalse(certificate.isEnabled());
        assertNull(certificate.getDomain());
        assertNull(new CertificateInfoManager() {
        }.getCertificates(CertificateInfo.DOMAIN_OPERATOR));
    }

    @Test
    public void errorCodesAreUniqueWithTheDocumentedGaps() throws Exception {
        Set<Integer> codes = new HashSet<Integer>();
        for (Field field : InstallerErrorCodes.class.getFields()) {
            // HashSet.add returns false for a value already present, so a duplicate fails with the
            // name of the second field holding it.
            assertTrue(field.getName(), codes.add(field.getInt(null)));
        }
        assertEquals(0, InstallerErrorCodes.NO_ERROR);
        // These codes must stay unassigned, while every code from 25 to 90 must be taken.
        for (int unassigned : new int[] {3, 22, 23, 24, 91, 99}) {
            assertFalse(codes.contains(unassigned));
        }
        for (int code = 25; code <= 90; code++) {
            assertTrue("no gap from 25 to 90: " + code, codes.contains(code));
        }
        // OTHER_ERROR is the largest code, and since JAR_IS_LOCKED is 100 and codes are unique,
        // OTHER_ERROR must lie above 100.
        assertEquals(InstallerErrorCodes.OTHER_ERROR, (int) java.util.Collections.max(codes));
        assertEquals(100, InstallerErrorCodes.JAR_IS_LOCKED);
    }
}
