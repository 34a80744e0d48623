package org.netbeans.installer.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import org.netbeans.installer.Installer;

/**
 * Stand-in for the installer engine's log: each entry is appended to installer.log in the
 * installer's local folder.
 */
public class LogManager {
    private static final File LOG_FILE = new File(Installer.DEFAULT_LOCAL_DIRECTORY_PATH, "installer.log");

    public static void log(String message) {
        log(message, null);
    }

    public static void log(Throwable exception) {
        log(exception.toString(), exception);
    }

    public static synchronized void log(String message, Throwable exception) {
        LOG_FILE.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(LOG_FILE, true))) {
            out.println(new Date() + " " + message);
            if (exception != null) {
                exception.printStackTrace(out);
            }
        } catch (IOException e) {
            System.err.println("Cannot write the log " + LOG_FILE + ": " + e);
        }
    }
}
