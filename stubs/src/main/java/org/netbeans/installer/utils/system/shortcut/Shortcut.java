package org.netbeans.installer.utils.system.shortcut;

/**
 * Stand-in for the installer engine's shortcut: a named entry, in a folder relative to its
 * location, written as a desktop entry.
 */
public abstract class Shortcut {
    private final String name;
    private String relativePath = "";
    private String description = "";
    private String[] categories = new String[0];

    protected Shortcut(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    /** The lines of the entry that tell what it opens. */
    protected abstract String getTargetLines();

    public String toDesktopEntry() {
        return "[Desktop Entry]\nName=" + name + "\nComment=" + description + "\n" + getTargetLines()
                + "Categories=" + String.join(";", categories) + ";\n";
    }
}
