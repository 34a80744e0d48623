package org.netbeans.installer.wizard.components.actions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.netbeans.installer.wizard.components.WizardAction;

/**
 * Stand-in for the installer engine's search for the JDKs of this machine: the running JVM's and
 * JAVA_HOME's, when they hold bin/java.
 */
public class SearchForJavaAction extends WizardAction {
    private static final List<File> JAVA_LOCATIONS = new ArrayList<File>();

    public static List<File> getJavaLocations() {
        return JAVA_LOCATIONS;
    }

    @Override
    public void execute() {
        JAVA_LOCATIONS.clear();
        add(System.getProperty("java.home"));
        add(System.getenv("JAVA_HOME"));
    }

    private static void add(String path) {
        if (path != null) {
            File location = new File(path).getAbsoluteFile();
            if ((new File(location, "bin/java").isFile() || new File(location, "bin/java.exe").isFile())
                    && !JAVA_LOCATIONS.contains(location)) {
                JAVA_LOCATIONS.add(location);
            }
        }
    }
}
