package org.netbeans.installer.utils.system.shortcut;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the installer engine's shortcut to a program.
 */
public class FileShortcut extends Shortcut {
    private final File target;
    private File workingDirectory;
    private List<String> arguments = new ArrayList<String>();

    public FileShortcut(String name, File target) {
        super(name);
        this.target = target;
    }

    public void setWorkingDirectory(File workingDirectory) {
        this.workingDirectory = workingDirectory;
    }

    public void setArguments(List<String> arguments) {
        this.arguments = arguments;
    }

    @Override
    protected String getTargetLines() {
        StringBuilder exec = new StringBuilder("\"" + target.getPath() + "\"");
        for (String argument : arguments) {
            exec.append(' ').append(argument);
        }
        return "Type=Application\nExec=" + exec + "\n"
                + (workingDirectory == null ? "" : "Path=" + workingDirectory.getPath() + "\n");
    }
}
