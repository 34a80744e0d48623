package org.netbeans.installer.product.components;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.exceptions.InstallationException;
import org.netbeans.installer.utils.exceptions.UninstallationException;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.wizard.components.WizardComponent;

/**
 * Stand-in for the installer engine's base of a product's configuration logic, the plug-in's
 * part of installing and uninstalling the product.
 */
public abstract class ProductConfigurationLogic {
    private Product product;

    public abstract void install(Progress progress) throws InstallationException;

    public abstract void uninstall(Progress progress) throws UninstallationException;

    public abstract List<WizardComponent> getWizardComponents();

    public Product getProduct() {
        return product;
    }

    void setProduct(Product product) {
        this.product = product;
    }

    /** Parts that no installation folder may hold: those that break paths or shell commands. */
    public String[] getProhibitedInstallationPathParts() {
        return new String[] {"!", "?", "*", "<", ">", "|", "\"", ";"};
    }

    public Map<String, Object> getAdditionalSystemIntegrationInfo() {
        return new HashMap<String, Object>();
    }

    /** A text of the Bundle.properties beside the logic's own class. */
    public String getString(String key) {
        return ResourceUtils.getString(getClass(), key);
    }
}
