package org.netbeans.installer.utils.system.j2mesdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.SystemUtils;
import org.netbeans.installer.utils.exceptions.NativeException;
import org.netbeans.installer.utils.system.shortcut.FileShortcut;
import org.netbeans.installer.utils.system.shortcut.InternetShortcut;
import org.netbeans.installer.utils.system.shortcut.LocationType;
import org.netbeans.installer.utils.system.shortcut.Shortcut;

/**
 * Collects the shortcuts of a product's menu, under one menu folder and one target base folder,
 * and creates or removes them all.
 */
public class ShortcutListGenerator {
    private final String productName;
    private final String[] categories;
    private final List<Shortcut> shortcuts = new ArrayList<Shortcut>();
    private String relativePath = "";
    private String targetBaseDir = "";

    /**
     * @param productName the description of shortcuts added without one
     * @param categories  the menu categories of every shortcut, beside the one given on creation
     */
    public ShortcutListGenerator(String productName, String[] categories) {
        this.productName = productName;
        this.categories = categories;
    }

    /** The menu folder of the shortcuts. */
    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }

    /** The folder that working directories are relative to. */
    public void setTargetBaseDir(String targetBaseDir) {
        this.targetBaseDir = targetBaseDir;
    }

    public void addInternetShorcut(String name, String url) {
        add(new InternetShortcut(name, url), null);
    }

    /**
     * @param description      null for the product name
     * @param workingDirectory relative to the target base folder
     */
    public void addFileShortcut(String name, String target, String[] arguments, String description,
            String workingDirectory) {
        FileShortcut shortcut = new FileShortcut(name, new File(target));
        shortcut.setArguments(Arrays.asList(arguments));
        shortcut.setWorkingDirectory(new File(targetBaseDir, workingDirectory));
        add(shortcut, description);
    }

    private void add(Shortcut shortcut, String description) {
        shortcut.setRelativePath(relativePath);
        shortcut.setDescription(description == null ? productName : description);
        shortcuts.add(shortcut);
    }

    public void createShortcutMenu(LocationType location, String category) {
        for (Shortcut shortcut : shortcuts) {
            String[] all = Arrays.copyOf(categories, categories.length + 1);
            all[categories.length] = category;
            shortcut.setCategories(all);
            try {
                SystemUtils.createShortcut(shortcut, location);
            } catch (NativeException e) {
                LogManager.log(e);
            }
        }
    }

    /** Removes the shortcuts, and the menu folder once it is empty. */
    public void removeShortcutMenu(LocationType location, String category) {
        for (Shortcut shortcut : shortcuts) {
            try {
                SystemUtils.removeShortcut(shortcut, location, true);
            } catch (NativeException e) {
                LogManager.log(e);
            }
        }
    }
}
