/*
 * Runs the plug-in's Windows code on any system by setting os.name to a Windows name around each
 * test, then installs and uninstalls the SDK product and inspects the registry entries through the
 * KEYS map of WindowsRegistry, read by reflection. The checks cover the SDK key with InstallDir,
 * the Run entry, the .jad association and its open command and the integration info, then that
 * uninstall removes these while the association keys stay.
 */
package com.sun.cdc.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.utils.system.windows.WindowsRegistry;

/** The plug-in's Windows branch, as the host joins it, with os.name set to a Windows name. */
public class WindowsBranchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String osName;

    @Before
    public void pretendWindows() throws Exception {
        // The class must be loaded before os.name changes, so child processes are still started
        // the way the real system needs.
        Class.forName("java.lang.ProcessImpl"); // the JDK picks its process launcher by os.name once
        osName = System.getProperty("os.name");
        // os.name is JVM-wide, so the real value is kept and put back after each test.
        System.setProperty("os.name", "Windows 10");
    }

    @After
    public void restore() {
        System.setProperty("os.name", osName);
    }

    @Test
    public void installWritesAndUninstallRemovesTheRegistryEntries() throws Exception {
        // The first product with uid me-sdk; the folder name has a space to test quoting.
        Product product = Registry.getInstance().getProducts("me-sdk").get(0);
        product.setInstallationLocation(tmp.newFolder("my sdk"));
        product.setProperty("jdk.location", System.getProperty("java.home"));
        product.install(new Progress());

        Map<String, Map<String, String>> keys = registryKeys();
        String sdkKey = null;
        // Keys are full paths starting with the root; the loop keeps the last key ending in the
        // SDK path, so the test does not fix which root holds it.
        for (String key : keys.keySet()) {
            if (key.endsWith("\\SOFTWARE\\Sample Vendor, Inc.\\Micro Edition SDK 3.3")) {
                sdkKey = key;
            }
        }
        assertNotNull(keys.toString(), sdkKey);
        assertEquals(product.getInstallationLocation().getCanonicalPath(), keys.get(sdkKey).get("InstallDir"));
        // The Run key is built under the same root as the SDK key, taking everything before the
        // first backslash.
        String run = sdkKey.substring(0, sdkKey.indexOf('\\')) + "\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run";
        assertTrue(keys.get(run).get("Micro Edition SDK 3.3").endsWith("device-manager.exe\""));
        assertEquals("jad_auto_file", keys.get(WindowsRegistry.HKEY_CLASSES_ROOT + "\\.jad").get(""));
        String command = WindowsRegistry.HKEY_CLASSES_ROOT + "\\jad_auto_file\\shell\\open\\command";
        // The emulator path is quoted because the folder holds a space, and %1 is passed quoted
        // too.
        assertEquals("\"" + product.getInstallationLocation().getAbsolutePath() + "\\bin\\emulator.exe\" -Xdescriptor:\"%1\"",
                keys.get(command).get(""));

        Map<String, Object> info = product.getLogic().getAdditionalSystemIntegrationInfo();
        assertEquals("Sample Vendor, Inc.", info.get("Publisher"));
        assertTrue(info.get("Readme").toString().startsWith("http"));

        product.uninstall(new Progress());
        // keys is the map object the field held before uninstall, so removals made in it are seen
        // here.
        assertFalse(keys.containsKey(sdkKey));
        assertFalse(keys.get(run).containsKey("Micro Edition SDK 3.3"));
        // The command key remains but its default value is gone.
        assertNull(keys.get(command).get(""));
        assertTrue("the association's keys stay", keys.containsKey(WindowsRegistry.HKEY_CLASSES_ROOT + "\\.jad"));
        assertFalse(new File(tmp.getRoot(), "my sdk").exists());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, String>> registryKeys() throws Exception {
        // KEYS is a private static field, hence setAccessible and get(null).
        Field keys = WindowsRegistry.class.getDeclaredField("KEYS");
        keys.setAccessible(true);
        return (Map<String, Map<String, String>>) keys.get(null);
    }
}
