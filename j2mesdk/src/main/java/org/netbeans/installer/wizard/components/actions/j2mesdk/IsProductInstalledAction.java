/*
 * Runs in normal execution mode for installation only, and returns early when an uninstall flag is
 * set. If no registry product is TO_BE_INSTALLED, it collects the installed products whose display
 * name contains the token text and asks whether to install them again. Yes re-marks those same
 * products TO_BE_INSTALLED, tags each with DISABLE_DESTINATION_SELECTION and regenerates the
 * software names. No closes the wizard. The progress field is shared with cancel.
 */
package org.netbeans.installer.wizard.components.actions.j2mesdk;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.UiUtils;
import org.netbeans.installer.utils.helper.ExecutionMode;
import org.netbeans.installer.utils.helper.Status;
import org.netbeans.installer.utils.helper.swing.j2mesdk.SoftwareNames;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.wizard.components.WizardAction;

public class IsProductInstalledAction extends WizardAction {

    /**
     * One progress instance, created with the action, so that cancel marks the same object that
     * execute gave to the wizard UI.
     */
    private Progress        progress               = new Progress();
    private String          IPA_TITLE_PROPERTY     = "IPA.title";
    private String          IPA_DESCRIPTION_PROPERTY = "IPA.desc";
    private String          IPA_MSG_TITLE_PROPERTY = "IPA.msg.title";
    private String          IPA_MSG_BODY_PROPERTY = "IPA.msg.body";
    /**
     * Substring that is matched against installed products' display names. String.contains accepts
     * this CharSequence.
     */
    private StringBuffer    token                  = new StringBuffer("Micro Edition Software Development Kit 3.3");
    /**
     * Property key that is set with an empty value on each installed product re-marked for
     * installation.
     */
    public static final String DISABLE_DESTINATION_SELECTION = "IPIA.DisableDestinationSelection";
    
    /**
     * Constructor.
     */
    public IsProductInstalledAction() {
        setProperty(TITLE_PROPERTY, ResourceUtils.getString(IsProductInstalledAction.class, IPA_TITLE_PROPERTY));
        setProperty(DESCRIPTION_PROPERTY, "");
    }
    
    /**
     * Executes the action.
     */
    @Override
    public void execute() {
        LogManager.log("IsProductInstalledAction executed...");

        if (ExecutionMode.getCurrentExecutionMode() !=
                ExecutionMode.NORMAL) {
            LogManager.log("    ...not normal execution mode");
            
            return;
        }

        // do not check if product other than installation is requested
        if (Boolean.getBoolean("nbi.product.suggest.uninstall") || Boolean.getBoolean("nbi.product.force.uninstall")) {
            LogManager.log("    ...uninstallation, quiting");
            return;
        }

        progress.setTitle(ResourceUtils.getString(IsProductInstalledAction.class, IPA_DESCRIPTION_PROPERTY));
        progress.setPercentage(Progress.START);
        
        getWizardUi().setProgress(progress);
        
        boolean allInstalled = true;

        // allInstalled stays true only when no registry product is TO_BE_INSTALLED. The loop stops
        // at the first one it finds.
        for (Product product: Registry.getInstance().getProducts()) {
            if (product.getStatus() == Status.TO_BE_INSTALLED) {
                allInstalled = false;
                LogManager.log(product.getDisplayName() + " is to install");
                break;
            }
        }

        if (allInstalled) {
            StringBuilder productString = new StringBuilder();

            // Builds the product list for the dialog body by appending each matching display name.
            for (Product p: Registry.getInstance().getProducts(Status.INSTALLED)) {
                String name =  p.getDisplayName();
                LogManager.log("Present products: " + p.getDisplayName() + " ver " + p.getVersion().toString() + " uid " + p.getUid());
                if (name.contains(token)) {
                    productString.append(p.getDisplayName());
                    LogManager.log("Added: " + p.getDisplayName() + " ver " + p.getVersion().toString() + " uid " + p.getUid());
                }
            }
            LogManager.log("Current product is " +
                    SoftwareNames.getShortName() +
                    SoftwareNames.getLongName());

            // The dialog body gets productString as its format argument. On Yes, the products are
            // found again with the same token test, so the ones re-marked are exactly the ones
            // listed.
            if (UiUtils.showYesNoDialog(ResourceUtils.getString(IsProductInstalledAction.class, IPA_MSG_TITLE_PROPERTY),
                    ResourceUtils.getString(IsProductInstalledAction.class, IPA_MSG_BODY_PROPERTY, productString), true)) {
                // Mark all products containing product's name as to install
                for (Product p: Registry.getInstance().getProducts(Status.INSTALLED)) {
                    String name =  p.getDisplayName();
                    if (name.contains(token)) {
                        p.setStatus(Status.TO_BE_INSTALLED);
                        p.setProperty(DISABLE_DESTINATION_SELECTION, "");
                    }
                }

                SoftwareNames.regenerateSoftwareNames();
            } else {
                // A No answer closes the wizard, and the progress below is still set to COMPLETE.
                getWizard().close();
            }

            // Reached only when everything was installed; otherwise the progress stays at START.
            progress.setPercentage(Progress.COMPLETE);
        }
    }
    
    /**
     * Marks the shared progress canceled before the superclass cancel runs.
     */
    public void cancel() {
        progress.setCanceled(true);
        
        super.cancel();
    }
    
    public boolean isPointOfNoReturn() {
        return true;
    }
}
