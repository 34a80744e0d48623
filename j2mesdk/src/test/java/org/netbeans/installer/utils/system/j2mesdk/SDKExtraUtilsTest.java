/*
 * Each test starts real processes and waits for SDKExtraUtils to end them. The first checks path
 * matching on copies of /bin/sleep. The second checks the JMX route against a device manager run
 * in a separate JVM from the installation folder.
 */
package org.netbeans.installer.utils.system.j2mesdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Ending the device manager, by its executable path and over JMX. */
public class SDKExtraUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void killDMByPathEndsOnlyWhatRunsFromThatPath() throws Exception {
        File bin = tmp.newFolder("bin");
        File deviceManager = copySleep(new File(bin, "device-manager"));
        // This path starts with the first copy's path. running's arguments are its path followed
        // by " 60", and only the exact path or the path plus a space matches, so this process must
        // stay alive.
        File other = copySleep(new File(bin, "device-manager2"));
        Process running = new ProcessBuilder(deviceManager.getPath(), "60").start();
        Process untouched = new ProcessBuilder(other.getPath(), "60").start();
        try {
            // the process shows its path once it has started; until then there is nothing to end
            for (int i = 0; i < 50 && running.isAlive(); i++) {
                SDKExtraUtils.killDMByPath(deviceManager.getPath());
                running.waitFor(200, TimeUnit.MILLISECONDS);
            }
            assertFalse(running.isAlive());
            assertTrue(untouched.isAlive());
        } finally {
            running.destroy();
            untouched.destroy();
        }
    }

    private static File copySleep(File target) throws IOException {
        Files.copy(new File("/bin/sleep").toPath(), target.toPath());
        target.setExecutable(true);
        return target;
    }

    @Test
    public void killDMUsingJMXEndsTheDeviceManagerOfThatInstallation() throws Exception {
        File installation = tmp.newFolder("sdk");
        File conf = new File(installation, "toolkit-lib/modules/bootstrap/conf");
        conf.mkdirs();
        try (FileWriter out = new FileWriter(new File(conf, "system.properties"))) {
            // toolkits.dir is SDK_USER_DIR's name, so the device manager's
            // user.home/toolkits.dir/release.dir and killDMUsingJMX's SDK_USER_DIR/release.dir are
            // one folder.
            out.write("toolkits.dir=" + SDKExtraUtils.SDK_USER_DIR.getName() + "\nrelease.dir=jmx-test\n");
        }
        File portFile = new File(SDKExtraUtils.SDK_USER_DIR, "jmx-test/rmi-registry.port");
        // A port file left by an earlier run would end the wait early with an old port.
        portFile.delete();
        Process deviceManager = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"),
                "devicemanager.DeviceManager").directory(installation).inheritIO().start();
        try {
            // Polls up to 100 times 200 ms, about 20 seconds, for a non-empty port file.
            for (int i = 0; i < 100 && portFile.length() == 0; i++) {
                Thread.sleep(200);
            }
            assertTrue("the device manager wrote its port", portFile.length() > 0);
            SDKExtraUtils.killDMUsingJMX(installation.getPath());
            assertTrue(deviceManager.waitFor(20, TimeUnit.SECONDS));
        } finally {
            deviceManager.destroy();
        }
    }
}
