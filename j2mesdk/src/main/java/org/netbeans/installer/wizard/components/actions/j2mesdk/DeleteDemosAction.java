/*
 * Deletes the apps folder under the SDK path given by the IDP-sdk-path system property unless the
 * IDP-install-demos property is true. The folder is removed depth-first by deleteRecursive.
 */
package org.netbeans.installer.wizard.components.actions.j2mesdk;

import java.io.File;

import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.wizard.components.WizardAction;

public class DeleteDemosAction extends WizardAction {

    public void initialize() {
        setProperty(TITLE_PROPERTY, "");
        setProperty(DESCRIPTION_PROPERTY, "");
    }

    public void execute() {
        String path = System.getProperties().getProperty("IDP-sdk-path");
        File apps = new File(path + "\\apps");
        // Boolean.getBoolean is true only when the system property text is "true", ignoring case,
        // so an absent or other value deletes the demos.
        if (!Boolean.getBoolean("IDP-install-demos")) {
            LogManager.log("Deleting demos as requested by user");
            deleteRecursive(apps);
        }
    }

    private boolean deleteRecursive(File path) {
        if (!path.exists()) {
            LogManager.log("Path " + path + " does not exists");
        }
        boolean ret = true;
        // Children are removed before the folder itself because File.delete cannot remove a
        // non-empty directory. A failed child makes the result false, but the walk still goes on.
        if (path.isDirectory()) {
            for (File f : path.listFiles()) {
                if (!deleteRecursive(f)) {
                    ret = false;
                }
            }
        }

        if (!path.delete()) {
            ret = false;
        }

        return ret;
    }
}
