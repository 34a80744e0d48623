package org.netbeans.installer.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.utils.helper.Status;

/**
 * Stand-in for the installer engine's file helpers.
 */
public class FileUtils {
    private static final List<File> DELETE_ON_EXIT = new ArrayList<File>();

    public static void writeFile(File file, String text) throws IOException {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            out.write(text);
        }
    }

    public static void deleteFile(File file, boolean recursively) throws IOException {
        File[] children = file.listFiles();
        if (recursively && children != null) {
            for (File child : children) {
                deleteFile(child, true);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete " + file);
        }
    }

    /**
     * Queues the file for deletion when the program ends, the last queued first. As the engine
     * does when it finishes its run, the registry is then written again while a product is
     * still installed.
     */
    public static synchronized void deleteOnExit(File file) {
        if (DELETE_ON_EXIT.isEmpty()) {
            Runtime.getRuntime().addShutdownHook(new Thread() {
                public void run() {
                    finish();
                }
            });
        }
        DELETE_ON_EXIT.add(file);
    }

    private static synchronized void finish() {
        for (int i = DELETE_ON_EXIT.size() - 1; i >= 0; i--) {
            DELETE_ON_EXIT.get(i).delete();
        }
        Registry registry = Registry.getInstance();
        if (!registry.getProducts(Status.INSTALLED).isEmpty()) {
            registry.save();
        }
    }

    /** True when the folder holds no file, however deep; a plain file is never empty. */
    public static boolean isEmpty(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return !file.exists();
        }
        for (File child : children) {
            if (!isEmpty(child)) {
                return false;
            }
        }
        return true;
    }
}
