package org.netbeans.installer.utils;

import java.io.File;
import java.io.IOException;

import org.netbeans.installer.utils.exceptions.NativeException;
import org.netbeans.installer.utils.helper.ExecutionResults;
import org.netbeans.installer.utils.system.shortcut.LocationType;
import org.netbeans.installer.utils.system.shortcut.Shortcut;

/**
 * Stand-in for the installer engine's system access: the system from os.name, shortcuts as
 * desktop entry files in the folder of their location, and commands run as processes.
 */
public class SystemUtils {
    public static boolean isWindows() {
        return System.getProperty("os.name").startsWith("Windows");
    }

    public static boolean isLinux() {
        return System.getProperty("os.name").startsWith("Linux");
    }

    /** True for root on Unix; this stand-in can't ask Windows. */
    public static boolean isCurrentUserAdmin() throws NativeException {
        return !isWindows() && "root".equals(System.getProperty("user.name"));
    }

    public static void createShortcut(Shortcut shortcut, LocationType location) throws NativeException {
        File file = getShortcutFile(shortcut, location);
        file.getParentFile().mkdirs();
        try {
            FileUtils.writeFile(file, shortcut.toDesktopEntry());
        } catch (IOException e) {
            throw new NativeException("Cannot create the shortcut " + file, e);
        }
    }

    /** Deletes the shortcut and, when asked, the folders above it that it leaves empty. */
    public static void removeShortcut(Shortcut shortcut, LocationType location, boolean deleteEmptyParents)
            throws NativeException {
        File file = getShortcutFile(shortcut, location);
        if (file.exists() && !file.delete()) {
            throw new NativeException("Cannot delete the shortcut " + file);
        }
        File folder = location.getFolder();
        for (File parent = file.getParentFile(); deleteEmptyParents && !parent.equals(folder)
                && FileUtils.isEmpty(parent); parent = parent.getParentFile()) {
            parent.delete();
        }
    }

    private static File getShortcutFile(Shortcut shortcut, LocationType location) {
        return new File(new File(location.getFolder(), shortcut.getRelativePath()), shortcut.getName() + ".desktop");
    }

    public static ExecutionResults executeCommand(File directory, String... command) throws IOException {
        Process process = new ProcessBuilder(command).directory(directory).inheritIO().start();
        try {
            return new ExecutionResults(process.waitFor());
        } catch (InterruptedException e) {
            process.destroy();
            throw new IOException("Interrupted while running " + command[0], e);
        }
    }
}
