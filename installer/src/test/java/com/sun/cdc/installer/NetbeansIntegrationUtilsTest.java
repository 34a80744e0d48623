/*
 * Checks the IDE integration helpers of NetbeansIntegrationUtils against a fake IDE folder made in
 * a temporary folder: reading the user folder from the conf file, adding the cluster line once,
 * copying the module for a later install, and downloading the IDE installer through an HTTP proxy.
 * The download test runs a local HttpServer as that proxy, points the JVM-wide proxy properties at
 * it, and clears them again in finally so other tests are not routed through it.
 */
package com.sun.cdc.installer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.netbeans.installer.utils.exceptions.InstallationException;
import org.netbeans.installer.utils.progress.Progress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/** The IDE integration helpers, on IDE folders made in a temporary folder. */
public class NetbeansIntegrationUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds ide/etc with the given conf text and a clusters file listing platform then ide;
     * newFolder throws if the folder already exists, so each test can make only one IDE.
     */
    private File ide(String conf) throws IOException {
        File ide = tmp.newFolder("ide");
        File etc = new File(ide, "etc");
        etc.mkdir();
        write(new File(etc, "netbeans.conf"), conf);
        write(new File(etc, "netbeans.clusters"), "platform\nide");
        return ide;
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void userFolderFromQuotedConfWithHome() throws Exception {
        // The conf value is quoted and uses ${HOME}; the expected result shows the quotes dropped,
        // ${HOME} replaced by user.home, and the folder created.
        File userDir = NetbeansIntegrationUtils.getNetbeansUserDir(
                ide("netbeans_default_userdir=\"${HOME}/.ide/7.0\"\n"));
        assertEquals(new File(System.getProperty("user.home"), ".ide/7.0"), userDir);
        assertTrue(userDir.isDirectory());
    }

    @Test
    public void clusterLineIsAddedOnce() throws Exception {
        File ide = ide("");
        // Called twice, yet javamesdk must appear once and platform stay first, so the line is
        // appended only when missing.
        NetbeansIntegrationUtils.addClusterInfo(ide);
        NetbeansIntegrationUtils.addClusterInfo(ide);
        List<String> lines = Files.readAllLines(new File(ide, "etc/netbeans.clusters").toPath());
        assertEquals(1, Collections.frequency(lines, "javamesdk"));
        assertEquals("platform", lines.get(0));
    }

    @Test
    public void moduleIsCopiedBesideInstallLater() throws Exception {
        File userDir = new File(tmp.getRoot(), "user dir");
        // Single quotes around a path that contains a space.
        File ide = ide("netbeans_default_userdir='" + userDir.getPath() + "'\n");
        File sdk = tmp.newFolder("sdk");
        write(new File(sdk, "ide-support/org-netbeans-modules-javame-integration-nb.nbm"), "module");
        // The module and install_later.xml are expected in the user folder's update/download.
        NetbeansIntegrationUtils.integrateIntoNetBeans(sdk.getPath(), Collections.singletonList(ide));
        File download = new File(userDir, "update/download");
        assertTrue(new File(download, "install_later.xml").isFile());
        assertEquals("module", new String(Files.readAllBytes(
                new File(download, "org-netbeans-modules-javame-integration-nb.nbm").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadGoesThroughTheProxyBeforeTheSilentInstall() throws Exception {
        // Arbitrary bytes served as the download body; only their round trip into the saved file
        // matters.
        final byte[] installer = {'M', 'Z', 1, 2, 3};
        final List<String> requests = new ArrayList<String>();
        // Port 0 lets the system pick a free port, read back below for http.proxyPort.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        proxy.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // A request sent through a proxy carries the full URL as its URI, which is why it
                // can be compared with NETBEANS_DOWNLOAD_URL.
                requests.add(exchange.getRequestURI().toString());
                exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, installer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(installer);
                }
            }
        });
        proxy.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        File sdk = tmp.newFolder("sdk");
        new File(sdk, "ide-support").mkdir();
        try {
            // The download succeeds but running the saved installer fails here, so
            // InstallationException is the expected end.
            NetbeansIntegrationUtils.downloadAndInstallNetbeansIfNecessary(sdk.getPath(), new Progress(),
                    new File(tmp.getRoot(), "ide").getPath());
            fail("the downloaded Windows installer can't run here");
        } catch (InstallationException expected) {
            assertEquals("Failed to install NetBeans", expected.getMessage());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            proxy.stop(0);
        }
        // Exactly one request was made, and its body was saved unchanged as
        // ide-support/temp/netbeans.exe.
        assertEquals(Collections.singletonList(NetbeansIntegrationUtils.NETBEANS_DOWNLOAD_URL), requests);
        assertArrayEquals(installer, Files.readAllBytes(new File(sdk, "ide-support/temp/netbeans.exe").toPath()));
    }
}
