package org.netbeans.installer.utils.system.shortcut;

/**
 * Stand-in for the installer engine's shortcut to a web address.
 */
public class InternetShortcut extends Shortcut {
    private final String url;

    public InternetShortcut(String name, String url) {
        super(name);
        this.url = url;
    }

    @Override
    protected String getTargetLines() {
        return "Type=Link\nURL=" + url + "\n";
    }
}
