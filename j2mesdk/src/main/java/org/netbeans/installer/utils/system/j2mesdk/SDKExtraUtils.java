package org.netbeans.installer.utils.system.j2mesdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.SystemUtils;

/**
 * The SDK's user folder, and the ways to end its device manager.
 */
public class SDKExtraUtils {
    /**
     * The SDK's folder in user.home; the toolkits.dir of the shipped system.properties names it, and
     * each release keeps its user folder (release.dir) in it.
     */
    public static final File SDK_USER_DIR = new File(System.getProperty("user.home"), "me-sdk");

    private static final String SYSTEM_PROPERTIES_FILE = "toolkit-lib/modules/bootstrap/conf/system.properties";
    private static final String DEVICE_MANAGER_NAME = "devicemanager:type=DeviceManager";

    /**
     * Ends every running device manager started from this executable path; does nothing when none
     * runs.
     */
    public static void killDMByPath(String path) {
        try {
            if (SystemUtils.isWindows()) {
                run("powershell", "-NoProfile", "-Command", "Get-Process | Where-Object { $_.Path -eq '"
                        + path.replace("'", "''") + "' } | Stop-Process -Force");
                return;
            }
            Process ps = new ProcessBuilder("ps", "-e", "-o", "pid=", "-o", "args=").start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(ps.getInputStream()));
            for (String line; (line = reader.readLine()) != null;) {
                String[] process = line.trim().split(" ", 2);
                if (process.length == 2 && (process[1].equals(path) || process[1].startsWith(path + " "))) {
                    LogManager.log("Ending device manager process " + process[0]);
                    run("kill", process[0]);
                }
            }
            ps.waitFor();
        } catch (Exception e) {
            LogManager.log("Cannot end the device manager " + path, e);
        }
    }

    private static void run(String... command) throws Exception {
        new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    /**
     * Ends the device manager of this installation over JMX, at the port it wrote to
     * rmi-registry.port in its user folder; does nothing when there is no port file.
     */
    public static void killDMUsingJMX(String installDir) {
        try {
            Properties system = new Properties();
            try (InputStream in = new FileInputStream(new File(installDir, SYSTEM_PROPERTIES_FILE))) {
                system.load(in);
            }
            File portFile = new File(new File(SDK_USER_DIR, system.getProperty("release.dir")), "rmi-registry.port");
            if (!portFile.isFile()) {
                LogManager.log("No device manager port in " + portFile);
                return;
            }
            String port;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(portFile), "UTF-8"))) {
                port = reader.readLine().trim();
            }
            JMXConnector connector = JMXConnectorFactory.connect(
                    new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi"));
            try {
                connector.getMBeanServerConnection().invoke(new ObjectName(DEVICE_MANAGER_NAME), "shutdown", null, null);
            } finally {
                connector.close();
            }
        } catch (Exception e) {
            LogManager.log("Cannot end the device manager of " + installDir, e);
        }
    }
}
