package devicemanager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.Properties;

import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

/**
 * Stand-in for the SDK's device manager, another program of the SDK. Started in an installation
 * folder, it opens a JMX port on this machine, writes it to rmi-registry.port in the SDK user
 * folder of that installation (user.home/toolkits.dir/release.dir of its system.properties) and
 * runs until shutdown is called over JMX.
 */
public class DeviceManager implements DeviceManagerMBean {
    public static final String OBJECT_NAME = "devicemanager:type=DeviceManager";

    public static void main(String[] args) throws Exception {
        Properties system = new Properties();
        try (InputStream in = new FileInputStream("toolkit-lib/modules/bootstrap/conf/system.properties")) {
            system.load(in);
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("java.rmi.server.hostname", "localhost");
        LocateRegistry.createRegistry(port);
        ManagementFactory.getPlatformMBeanServer().registerMBean(new DeviceManager(), new ObjectName(OBJECT_NAME));
        JMXConnectorServerFactory.newJMXConnectorServer(
                new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi"),
                null, ManagementFactory.getPlatformMBeanServer()).start();
        File userDir = new File(System.getProperty("user.home") + "/" + system.getProperty("toolkits.dir")
                + "/" + system.getProperty("release.dir"));
        userDir.mkdirs();
        try (PrintWriter out = new PrintWriter(new File(userDir, "rmi-registry.port"), "UTF-8")) {
            out.println(port);
        }
    }

    @Override
    public void shutdown() {
        // ends after the reply has gone back to the caller
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // ending anyway
                }
                System.exit(0);
            }
        }).start();
    }
}
