/*
 * Uninstalls an earlier product that it finds in the registry by the name and version given to the
 * constructor. The constructor stores its four arguments as properties. initialize builds the
 * wizard title from the full name, and execute looks up the product and uninstalls it under a
 * progress whose title cannot change. The action is not cancelable.
 */
package org.netbeans.installer.wizard.components.actions.j2mesdk;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.exceptions.UninstallationException;
import org.netbeans.installer.utils.helper.Version;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.wizard.components.WizardAction;

public class UninstallPreviousVersionAction extends WizardAction {

    public static final String PRODUCT_NAME_PROPERTY =
            "product.name"; // NOI18N
    public static final String PRODUCT_FULL_NAME_PROPERTY =
            "product.full.name"; // NOI18N
    public static final String PRODUCT_VERSION_PROPERTY =
            "product.version"; // NOI18N
    public static final String PRODUCT_DM_WINDOW_NAME_PROPERTY =
            "product.dm.window.name"; // NOI18N
    public static final String UNINSTALL_PREVIOUS_VERSION_ENABLE = "uninstall.previous.version.action";
    private static final String UNINSTALL_DETAIL_KEY =
            "UPVA.uninstall.detail"; // NOI18N
    
    
    /**
     * The argument order is full name first, then the registry name, version and dmWindow value,
     * each stored as a property.
     */
    public UninstallPreviousVersionAction(String fullName,String name, String version, String dmWindow) {
        setProperty(PRODUCT_NAME_PROPERTY, name);
        setProperty(PRODUCT_FULL_NAME_PROPERTY, fullName);
        setProperty(PRODUCT_VERSION_PROPERTY, version);
        setProperty(PRODUCT_DM_WINDOW_NAME_PROPERTY, dmWindow);
    }
    
    public void execute() {
        // The detail text becomes a fixed title because FixedTitleProgress discards later setTitle
        // calls, including any made during uninstall.
        final Progress progress = new FixedTitleProgress(
                ResourceUtils.getString(
                UninstallPreviousVersionAction.class, UNINSTALL_DETAIL_KEY));
        
        getWizardUi().setProgress(progress);
        
        // The lookup needs both the name and the version; the stored version text is parsed by
        // Version.getVersion.
        final Product prevProd = Registry.getInstance().getProduct(
                getProperty(PRODUCT_NAME_PROPERTY),
                Version.getVersion(getProperty(PRODUCT_VERSION_PROPERTY)));
        
        if (prevProd != null) {
            try {
                // A failed uninstall is only logged, so execute returns normally.
                prevProd.uninstall(progress);
            } catch (UninstallationException e) {
                LogManager.log("Uninstallation of previous product version " +
                        "failed", e);
            }
        } else {
            // With no matching product there is nothing to uninstall, so the progress goes
            // straight to COMPLETE.
            progress.setPercentage(Progress.COMPLETE);
        }
    }

    public boolean isCancelable() {
        return false;
    }

    /**
     * Sets the inherited title field directly in its constructor, since the overridden setTitle
     * ignores every value.
     */
    private static class FixedTitleProgress extends Progress {
        public FixedTitleProgress(String title) { this.title = title; }
        @Override
        public void setTitle(String title) { }
    }

    @Override
    public void initialize() {
        // Depends on the full name that the constructor stored; the title reads "Uninstalling the
        // " followed by that name.
        setProperty(TITLE_PROPERTY,
                "Uninstalling the " + getProperty(PRODUCT_FULL_NAME_PROPERTY));
        setProperty(DESCRIPTION_PROPERTY, "");
    }

}
