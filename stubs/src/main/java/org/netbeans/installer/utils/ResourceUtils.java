package org.netbeans.installer.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ResourceBundle;

/**
 * Stand-in for the installer engine's resource access: class path resources, and the texts of
 * the Bundle.properties that lies beside a class.
 */
public class ResourceUtils {
    public static InputStream getResource(String name, ClassLoader loader) throws IOException {
        InputStream in = loader.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("No resource " + name);
        }
        return in;
    }

    public static String getString(Class<?> clazz, String key, Object... arguments) {
        String name = clazz.getName();
        String bundle = name.substring(0, name.lastIndexOf('.') + 1) + "Bundle";
        return StringUtils.format(ResourceBundle.getBundle(bundle, java.util.Locale.getDefault(),
                clazz.getClassLoader()).getString(key), arguments);
    }
}
