package org.netbeans.installer.utils.system.windows;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.netbeans.installer.utils.exceptions.NativeException;

/**
 * Stand-in for the installer engine's access to the Windows registry, which exists only on
 * Windows: the keys and their string values are kept in memory for the life of the program, in
 * the default view only.
 */
public class WindowsRegistry {
    public static final int HKEY_CLASSES_ROOT = 0;
    public static final int HKEY_CURRENT_USER = 1;
    public static final int HKEY_LOCAL_MACHINE = 2;

    /** Values by key, the key written as root\path. */
    private static final Map<String, Map<String, String>> KEYS = new TreeMap<String, Map<String, String>>();

    public boolean isAlternativeModeSupported() throws NativeException {
        return false;
    }

    /** Only the default view (null) exists here. */
    public void setMode(Boolean mode) throws NativeException {
    }

    public void createKey(int root, String key) throws NativeException {
        values(root, key);
    }

    public void setStringValue(int root, String key, String name, String value, boolean expandable)
            throws NativeException {
        values(root, key).put(name, value);
    }

    public void deleteKey(int root, String key) throws NativeException {
        String path = root + "\\" + key;
        for (Iterator<String> it = KEYS.keySet().iterator(); it.hasNext();) {
            String k = it.next();
            if (k.equals(path) || k.startsWith(path + "\\")) {
                it.remove();
            }
        }
    }

    public void deleteValue(int root, String key, String name) throws NativeException {
        Map<String, String> values = KEYS.get(root + "\\" + key);
        if (values != null) {
            values.remove(name);
        }
    }

    private static Map<String, String> values(int root, String key) {
        String path = root + "\\" + key;
        if (!KEYS.containsKey(path)) {
            KEYS.put(path, new TreeMap<String, String>());
        }
        return KEYS.get(path);
    }
}
