package org.netbeans.installer.product.components.j2mesdk;

import org.netbeans.installer.product.components.ProductConfigurationLogic;
import org.netbeans.installer.utils.helper.swing.j2mesdk.SoftwareNames;

/**
 * The configuration logic of an SDK product: it may veto the installation, and it names the SDK.
 */
public abstract class SDKProductConfigurationLogic extends ProductConfigurationLogic {
    /**
     * Checks run before the installation starts.
     *
     * @return false to stop the installer
     */
    public abstract boolean doChecks();

    public abstract SoftwareNames getSoftwareNames();
}
