package org.netbeans.installer.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Stand-in for the installer engine's file helpers.
 */
public class FileUtils {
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

    public static void deleteOnExit(File file) {
        file.deleteOnExit();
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
