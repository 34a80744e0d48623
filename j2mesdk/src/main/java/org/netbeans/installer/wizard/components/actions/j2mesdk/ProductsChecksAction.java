package org.netbeans.installer.wizard.components.actions.j2mesdk;

import java.util.List;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.product.components.j2mesdk.SDKProductConfigurationLogic;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.exceptions.InitializationException;
import org.netbeans.installer.wizard.components.WizardAction;

/**
 * Gives each product's SDK-specific logic a chance to veto the installation before it starts.
 */
public class ProductsChecksAction extends WizardAction {

    public void initialize() {
        setProperty(TITLE_PROPERTY, "");
        setProperty(DESCRIPTION_PROPERTY, "");
    }

    public void execute() {
        List<Product> products = Registry.getInstance().getProductsToInstall();
        // The try surrounds the whole loop. If getLogic fails for one product, the error is logged
        // and the installer ends through the same critical exit path as a failed check.
        try {
            for (Product p: products) {
                 if (p.getLogic() instanceof SDKProductConfigurationLogic) {
                     if (!((SDKProductConfigurationLogic) p.getLogic()).doChecks()) {
                         // A failed check ends the installer through the critical exit path.
                         getWizard().getFinishHandler().criticalExit();
                     }
                 }
            }
        } catch (InitializationException e) {
            LogManager.log("Cannot initialize configuration logic", e);
            getWizard().getFinishHandler().criticalExit();
        }
    }
}
