/*
 * Drives the installer engine from the console. main chooses install or uninstall; each job marks
 * the registry's products, runs checks through the Wizard, then the pages of each product's
 * configuration logic, and only then does the work. A false result from Wizard.run stops the job
 * at that step. The FinishHandler passed to every Wizard turns a critical exit into exit code 1,
 * while a wrong command line gives code 2, so the two outcomes differ.
 */
package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.utils.ErrorManager;
import org.netbeans.installer.utils.helper.Status;
import org.netbeans.installer.utils.helper.swing.j2mesdk.SoftwareNames;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.wizard.FinishHandler;
import org.netbeans.installer.wizard.Wizard;
import org.netbeans.installer.wizard.components.WizardComponent;
import org.netbeans.installer.wizard.components.actions.j2mesdk.DeleteDemosAction;
import org.netbeans.installer.wizard.components.actions.j2mesdk.InitialCheckAction;
import org.netbeans.installer.wizard.components.actions.j2mesdk.IsProductInstalledAction;
import org.netbeans.installer.wizard.components.actions.j2mesdk.ProductsChecksAction;
import org.netbeans.installer.wizard.components.actions.j2mesdk.UninstallPreviousVersionAction;

import com.sun.cdc.installer.JMESDKConfigurationLogic;

/**
 * The host's part of the installer engine: installs or uninstalls the products of the registry
 * through the plug-in, asking on the console. A critical exit ends the program with code 1.
 */
public class InstallerHost {
    public static void main(String[] args) throws Exception {
        FinishHandler exit = new FinishHandler() {
            public void criticalExit() {
                System.exit(1);
            }
        };
        // Exactly one argument is accepted; anything else, including none, prints the usage line.
        if (args.length == 1 && args[0].equals("install")) {
            install(new Wizard(exit));
        } else if (args.length == 1 && args[0].equals("uninstall")) {
            uninstall(new Wizard(exit));
        } else {
            System.err.println("usage: InstallerHost install|uninstall");
            System.exit(2);
        }
    }

    static void install(Wizard wizard) throws Exception {
        Registry registry = Registry.getInstance();
        // Every product not yet installed is marked first, so the checks and getProductsToInstall
        // below include it.
        for (Product product : registry.getProducts(Status.NOT_INSTALLED)) {
            product.setStatus(Status.TO_BE_INSTALLED);
        }
        // The checks form their own wizard run before any page is built, so a refusal ends the job
        // before the user is asked anything else.
        if (!wizard.run(Arrays.asList(new IsProductInstalledAction(), new ProductsChecksAction()))) {
            return;
        }
        List<WizardComponent> pages = new ArrayList<WizardComponent>();
        for (Product product : registry.getProductsToInstall()) {
            // Each installed entry with the same uid and an older version gets an uninstall page
            // placed before the new product's own pages, so the old version is removed first; the
            // cast requires that entry to use the SDK configuration logic.
            for (Product old : registry.getProducts(product.getUid())) {
                if (old.getStatus() == Status.INSTALLED && old.getVersion().olderThan(product.getVersion())) {
                    pages.add(new UninstallPreviousVersionAction(SoftwareNames.getLongName(), old.getUid(),
                            old.getVersion().toString(), ((JMESDKConfigurationLogic) old.getLogic()).getDeviceManagerId()));
                }
            }
            pages.addAll(product.getLogic().getWizardComponents());
        }
        if (!wizard.run(pages)) {
            return;
        }
        // Installation starts only once all pages were answered; a problem from
        // validateInstallation goes to ErrorManager and the loop carries on.
        for (Product product : registry.getProductsToInstall()) {
            product.install(new Progress());
            JMESDKConfigurationLogic logic = (JMESDKConfigurationLogic) product.getLogic();
            String problem = logic.validateInstallation();
            if (problem != null) {
                ErrorManager.notifyError(problem);
            }
            System.out.println("Installed " + product.getDisplayName() + " into " + product.getInstallationLocation());
            Map<String, Object> entry = logic.getAdditionalSystemIntegrationInfo();
            // The integration entry is printed only when the logic returns a non-empty map.
            if (!entry.isEmpty()) {
                System.out.println("Add/Remove Programs entry: " + entry);
            }
        }
        // Demo deletion runs last, after every product is installed, and its result is not
        // checked.
        wizard.run(Collections.singletonList(new DeleteDemosAction()));
    }

    static void uninstall(Wizard wizard) throws Exception {
        System.setProperty("nbi.product.suggest.uninstall", "true");
        Registry registry = Registry.getInstance();
        for (Product product : registry.getProducts(Status.INSTALLED)) {
            product.setStatus(Status.TO_BE_UNINSTALLED);
        }
        if (!wizard.run(Collections.singletonList(new InitialCheckAction()))) {
            return;
        }
        // The marked products are looked up again after the initial check, and each gets its own
        // uninstall pages; refusing any of them stops the job before anything is removed.
        for (Product product : registry.getProducts(Status.TO_BE_UNINSTALLED)) {
            if (!wizard.run(((JMESDKConfigurationLogic) product.getLogic()).getUninstallWizardComponents())) {
                return;
            }
        }
        // Removal happens only after every product's pages were answered.
        for (Product product : registry.getProducts(Status.TO_BE_UNINSTALLED)) {
            product.uninstall(new Progress());
            System.out.println("Uninstalled " + product.getDisplayName());
        }
    }
}
