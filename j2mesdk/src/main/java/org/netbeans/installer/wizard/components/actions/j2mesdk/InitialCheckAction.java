/*
 * Runs only in normal execution mode and only when a system property suggests or forces
 * uninstallation. It shows a progress titled with the software's long name and asks the user to
 * confirm. It then checks the installation location of each product marked TO_BE_UNINSTALLED. When
 * a location is wrong, the user chooses either to drop that product from the uninstall or to make
 * a critical exit.
 */
package org.netbeans.installer.wizard.components.actions.j2mesdk;

import java.io.File;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.product.components.ProductConfigurationLogic;
import org.netbeans.installer.utils.FileUtils;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.UiUtils;
import org.netbeans.installer.utils.helper.ExecutionMode;
import org.netbeans.installer.utils.helper.Status;
import org.netbeans.installer.utils.helper.swing.j2mesdk.SoftwareNames;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.wizard.components.WizardAction;

public class InitialCheckAction extends WizardAction {

    private static final String ERROR_VALIDATION_TITLE_KEY =
            "ICA.error.validation.title"; // NOI18N
    private static final String ERROR_VALIDATION_MSG_KEY =
            "ICA.error.validation.msg"; // NOI18N
    private static final String ERROR_CONFIRMATION_TITLE_KEY =
            "ICA.error.confirm.title"; // NOI18N
    private static final String ERROR_CONFIRMATION_MSG_KEY =
            "ICA.error.confirm.msg"; // NOI18N
    /**
     * Constructor.
     */
    public InitialCheckAction() {
    }
    
    /**
     * Executes the action.
     */
    @Override
    public void execute() {
        LogManager.log("InitialCheckAction executed...");

        if (ExecutionMode.getCurrentExecutionMode() !=
                ExecutionMode.NORMAL) {
            LogManager.log("    ...not normal execution mode");
            
            return;
        }

        // Boolean.getBoolean reads system properties. If neither uninstall flag is "true", the run
        // is an installation and nothing is checked.
        if (!(Boolean.getBoolean("nbi.product.suggest.uninstall") || Boolean.getBoolean("nbi.product.force.uninstall"))) {
            LogManager.log("    ...installation, quiting");
            return;
        }

        final Progress progress = new Progress();

        getWizardUi().setProgress(progress);

        progress.setTitle(SoftwareNames.getLongName());
        progress.setDetail("");
        progress.setPercentage(Progress.START);

        // Confirmation is asked before validation, so a refusal reaches criticalExit before any
        // product is examined.
        askUser();
        validate();
    }
    private void askUser() {
        // A No answer to the confirmation dialog calls the finish handler's criticalExit.
        if (!UiUtils.showYesNoDialog(ResourceUtils.getString(InitialCheckAction.class, ERROR_CONFIRMATION_TITLE_KEY), ResourceUtils.getString(InitialCheckAction.class, ERROR_CONFIRMATION_MSG_KEY), true)) {
            getWizard().getFinishHandler().criticalExit();
        }
    }

    private void validate() {
        // validateInstallation checks the status again itself, so any product that is not
        // TO_BE_UNINSTALLED gets null and no dialog.
        for (Product p: Registry.getInstance().getProducts(Status.TO_BE_UNINSTALLED)) {
            String message = validateInstallation(p);
            if (message != null) {
                // The product display name is passed as the first and third format arguments, with
                // the validation message between them.
                boolean result = UiUtils.showYesNoDialog(
                                    ResourceUtils.getString(InitialCheckAction.class, ERROR_VALIDATION_TITLE_KEY),
                                    ResourceUtils.getString(InitialCheckAction.class, ERROR_VALIDATION_MSG_KEY, p.getDisplayName(), message, p.getDisplayName()));
                // Yes keeps the uninstall going without this product: it is marked NOT_INSTALLED
                // and detached from its parent. No calls criticalExit.
                if (result) {
                    p.setStatus(Status.NOT_INSTALLED);
                    p.getParent().removeChild(p);
                } else {
                    getWizard().getFinishHandler().criticalExit();
                }
            }
        }
    }
    /**
     * Returns a message from ProductConfigurationLogic's resources for the first problem found, or
     * null when the location is a non-empty directory or the status is not TO_BE_UNINSTALLED. The
     * checks run in this order: null, missing, not a directory, empty. For example, a location
     * that exists as a plain file gets the directory.file message.
     */
    private String validateInstallation(Product p) {
        if (p.getStatus() == Status.TO_BE_UNINSTALLED) {
            final File installLocation = p.getInstallationLocation();

            if (installLocation == null) {
                return ResourceUtils.getString(ProductConfigurationLogic.class,
                        "PCL.validation.directory.null");
            }

            if (!installLocation.exists()) {
                return ResourceUtils.getString(ProductConfigurationLogic.class,
                        "PCL.validation.directory.missing",
                        installLocation);
            } else if (!installLocation.isDirectory()) {
                return ResourceUtils.getString(ProductConfigurationLogic.class,
                        "PCL.validation.directory.file",
                        installLocation);
            } else if (FileUtils.isEmpty(installLocation)) {
                return ResourceUtils.getString(ProductConfigurationLogic.class,
                        "PCL.validation.directory.empty",
                        installLocation);
            }
        }

        return null;
    }

    /**
     * Returning true tells the wizard that this action is a point of no return.
     */
    public boolean isPointOfNoReturn() {
        return true;
    }
}
