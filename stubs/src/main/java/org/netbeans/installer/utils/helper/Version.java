package org.netbeans.installer.utils.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the installer engine's version: the numbers of a version text such as 3.3.0.0.0
 * or 1.6.0_22, compared number by number.
 */
public class Version {
    private final String text;
    private final List<Long> numbers = new ArrayList<Long>();

    private Version(String text) {
        this.text = text;
        for (String part : text.split("[^0-9]+")) {
            if (part.length() > 0) {
                numbers.add(Long.valueOf(part));
            }
        }
    }

    public static Version getVersion(String text) {
        return text == null ? null : new Version(text);
    }

    /** The first two numbers, such as 3.3 for 3.3.0.0.0. */
    public String toMinor() {
        return number(0) + "." + number(1);
    }

    public boolean olderThan(Version other) {
        return compareTo(other) < 0;
    }

    private int compareTo(Version other) {
        for (int i = 0; i < Math.max(numbers.size(), other.numbers.size()); i++) {
            int c = Long.compare(number(i), other.number(i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private long number(int i) {
        return i < numbers.size() ? numbers.get(i) : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        return toMinor().hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
