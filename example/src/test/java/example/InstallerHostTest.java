/*
 * Runs InstallerHost in a child JVM per scenario, feeding the console answers on standard input
 * with user.home and all.users.home inside a temporary folder, then checks the exit code, the
 * combined output and the files, shortcuts and registry left behind. The helpers wrap one run, a
 * default install that answers 1 and the SDK folder, and a scan for .desktop shortcut files. Runs
 * within one test build on each other: the registry and folders left by one run are what the next
 * one finds.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each installer job as a user runs it: the host in its own JVM, answered on standard input, with
 * user.home in a temporary folder.
 */
public class InstallerHostTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File home;
    private File sdk;
    /**
     * Both are overwritten by each run, so a test checks them before starting the next.
     */
    private int exitCode;
    private String output;

    @Before
    public void folders() throws IOException {
        home = tmp.newFolder("home");
        // sdk is only a path here; the install creates it, which lets tests check later that it is
        // gone.
        sdk = new File(tmp.getRoot(), "sdk");
    }

    /** Runs the host with this input; keeps its exit code and output. */
    private void run(String verb, String input, String... properties) throws Exception {
        // The child uses the same java binary and class path as the test, so it loads the same
        // classes.
        List<String> command = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Duser.home=" + home, "-Dall.users.home=" + new File(home, "all")));
        command.addAll(Arrays.asList(properties));
        command.addAll(Arrays.asList("-cp", System.getProperty("java.class.path"), "example.InstallerHost", verb));
        File log = tmp.newFile();
        // Error output is merged into the log so one string holds everything the host printed.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
        // Closing the stream after writing means the host reaches end of input once all answers
        // are read.
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        // A host still running after 60 seconds is destroyed and the test fails showing what it
        // printed so far.
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroy();
            fail("the host did not end: " + read(log));
        }
        exitCode = process.exitValue();
        output = read(log);
    }

    private void install() throws Exception {
        // The two default answers, 1 and the SDK folder, each ended by a newline.
        run("install", "1\n" + sdk + "\n");
        assertEquals(output, 0, exitCode);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws IOException {
        // Missing parents are created so a registry or fake JDK can be written deep inside a fresh
        // folder.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** The shortcut files under home, as paths relative to it. */
    private List<String> shortcuts() throws IOException {
        List<String> shortcuts = new ArrayList<String>();
        // try-with-resources closes the walk stream; each match is made relative to home, e.g.
        // Desktop/CLDC Emulator.desktop.
        try (Stream<Path> paths = Files.walk(home.toPath())) {
            for (Iterator<Path> it = paths.iterator(); it.hasNext();) {
                Path path = it.next();
                if (path.toString().endsWith(".desktop")) {
                    shortcuts.add(home.toPath().relativize(path).toString());
                }
            }
        }
        return shortcuts;
    }

    /** The shortcut file under home whose path ends so, or null. */
    private File shortcut(String end) throws IOException {
        // The first match in walk order wins, so an ending that fits two shortcuts may return
        // either.
        for (String path : shortcuts()) {
            if (path.endsWith(end)) {
                return new File(home, path);
            }
        }
        return null;
    }

    @Test
    public void installRefusesAnOldJdkAndACommaThenWritesJdkAndShortcuts() throws Exception {
        File oldJdk = new File(tmp.getRoot(), "old-jdk");
        // The fake java is a shell script printing an old version line to standard error, made
        // executable so the installer can run it.
        write(new File(oldJdk, "bin/java"), "#!/bin/sh\necho 'java version \"1.5.0_22\"' >&2\n");
        new File(oldJdk, "bin/java").setExecutable(true);
        // Answers in order: the old JDK, which is refused, then 1, a folder with a comma, also
        // refused, then the SDK folder.
        run("install", oldJdk + "\n1\n" + tmp.getRoot() + "/a,b\n" + sdk + "\n");

        assertEquals(output, 0, exitCode);
        assertTrue(output, output.contains("is version 1.5.0_22; at least 1.6.0 is needed"));
        assertTrue(output, output.contains("may not contain \",\""));
        assertFalse(new File(tmp.getRoot(), "a,b").exists());
        // The installed bin/java must hold the java.home of the JVM running the test.
        assertEquals(System.getProperty("java.home"), read(new File(sdk, "bin/java")));
        // Exactly eight shortcut files are expected after a default install.
        assertEquals(shortcuts().toString(), 8, shortcuts().size());
        assertTrue(shortcuts().toString(), shortcut("applications/Micro Edition SDK 3.3/Uninstall.desktop") != null);
        String emulator = read(shortcut("Desktop/CLDC Emulator.desktop"));
        assertTrue(emulator, emulator.contains("Exec=\"" + sdk + "/bin/emulator.exe\" -w -Xjam -Xdevice:JavaMEPhone1"));
    }

    @Test
    public void uninstallDeletesTheUserFolderOnlyWhenTicked() throws Exception {
        install();
        File userDir = new File(home, "me-sdk/3.3");
        write(new File(userDir, "work.txt"), "kept");
        // Answering y then n removes the SDK and shortcuts but keeps the me-sdk/3.3 user folder
        // with its file.
        run("uninstall", "y\nn\n");
        assertEquals(output, 0, exitCode);
        assertTrue(output, output.contains("Uninstall Micro Edition SDK 3.3\n"));
        assertTrue(shortcuts().isEmpty());
        assertFalse(sdk.exists());
        assertTrue(new File(userDir, "work.txt").exists());
        assertFalse("the installer's folder is deleted on exit", new File(home, ".sdk-installer").exists());

        install();
        // Answering y twice also removes the whole me-sdk folder once it is empty.
        run("uninstall", "y\ny\n");
        assertEquals(output, 0, exitCode);
        assertFalse("the SDK user folder goes once empty", new File(home, "me-sdk").exists());
    }

    @Test
    public void uninstallLeavesOutAnEmptyInstallationWhenAsked() throws Exception {
        install();
        // Deleting these three files leaves an installation the uninstaller reports as empty; it
        // then prints no Uninstalled line yet still drops the product from the registry file.
        new File(sdk, "bin/README.txt").delete();
        new File(sdk, "bin/java").delete();
        new File(sdk, "toolkit-lib/modules/bootstrap/conf/system.properties").delete();
        run("uninstall", "y\ny\n");
        assertEquals(output, 0, exitCode);
        assertTrue(output, output.contains("The installation folder " + sdk + " is empty."));
        assertFalse(output, output.contains("Uninstalled"));
        assertFalse(read(new File(home, ".sdk-installer/registry.properties")).contains("me-sdk"));
    }

    @Test
    public void earlyAccessVersionAsksBeforeInstalling() throws Exception {
        // This registry entry, uid javame-toolkit at version 3.0.0.0.0, is what the host treats as
        // an early access install.
        write(new File(home, ".sdk-installer/registry.properties"),
                "products=ea\nea.uid=javame-toolkit\nea.version=3.0.0.0.0\nea.location=" + tmp.newFolder("ea") + "\n");
        // Answering n ends with code 1, the critical exit, and nothing is installed.
        run("install", "n\n");
        assertEquals("no ends the installer", 1, exitCode);
        assertTrue(output, output.contains("An early access version"));
        assertFalse(sdk.exists());

        run("install", "y\n1\n" + sdk + "\n");
        assertEquals(output, 0, exitCode);
        assertTrue(new File(sdk, "bin/java").exists());
    }

    @Test
    public void secondRunOffersToInstallAgainIntoTheSameFolder() throws Exception {
        install();
        File readme = new File(sdk, "bin/README.txt");
        readme.delete();
        // Answering n to the second install exits with 0 and leaves the readme missing; the later
        // y run reinstalls into the same folder and the readme comes back.
        run("install", "n\n");
        assertEquals(output, 0, exitCode);
        assertTrue(output, output.contains("installed already: Micro Edition Software Development Kit 3.3"));
        assertFalse(readme.exists());

        run("install", "y\n1\n");
        assertEquals(output, 0, exitCode);
        assertTrue(output, output.contains("Installing again into " + sdk));
        assertTrue(readme.exists());
    }

    @Test
    public void previousVersionIsUninstalledFirst() throws Exception {
        File old = tmp.newFolder("old");
        write(new File(old, "bin/README.txt"), "3.2");
        // The entry names the SDK uid at version 3.2 with its logic class, so install adds an
        // uninstall page for it before the new pages.
        write(new File(home, ".sdk-installer/registry.properties"), "products=old\nold.uid=me-sdk\nold.version=3.2.0.0.0\n"
                + "old.logic=com.sun.cdc.installer.JMESDKConfigurationLogic\nold.location=" + old + "\n");
        install();
        assertTrue(output, output.contains("Uninstalling the previous version"));
        assertFalse(old.exists());
        assertTrue(new File(sdk, "bin/java").exists());

        run("uninstall", "y\nn\n");
        assertEquals(output, 0, exitCode);
        // Uninstall removes the new SDK folder, which shows the upgrade left the new version in
        // the registry.
        assertFalse("the upgrade kept the new version in the registry", sdk.exists());
    }

    @Test
    public void demosAreDeletedUnlessToBeInstalled() throws Exception {
        // On a Unix file system the backslash is part of one folder name, not a separator.
        File apps = new File(tmp.getRoot(), "demo-sdk\\apps");
        write(new File(apps, "Games/Games.jad"), "demo");
        // With IDP-install-demos=true the demos stay; the second run, without it, removes them.
        run("install", "1\n" + sdk + "\n", "-DIDP-sdk-path=" + tmp.getRoot() + "/demo-sdk", "-DIDP-install-demos=true");
        assertEquals(output, 0, exitCode);
        assertTrue(apps.exists());

        // A fresh home and SDK folder make the second run a first install again.
        home = tmp.newFolder("home2");
        sdk = new File(tmp.getRoot(), "sdk2");
        run("install", "1\n" + sdk + "\n", "-DIDP-sdk-path=" + tmp.getRoot() + "/demo-sdk");
        assertEquals(output, 0, exitCode);
        assertFalse(apps.exists());
    }
}
