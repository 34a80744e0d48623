package org.netbeans.installer.utils;

/**
 * Stand-in for the installer engine's string helpers.
 */
public class StringUtils {
    /** Replaces each {0}, {1}, ... placeholder with the argument of that index. */
    public static String format(String pattern, Object... arguments) {
        String result = pattern;
        for (int i = 0; i < arguments.length; i++) {
            result = result.replace("{" + i + "}", String.valueOf(arguments[i]));
        }
        return result;
    }
}
