package org.netbeans.installer.utils.helper.swing.j2mesdk;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.product.components.ProductConfigurationLogic;
import org.netbeans.installer.product.components.j2mesdk.SDKProductConfigurationLogic;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.exceptions.InitializationException;
import org.netbeans.installer.utils.helper.Status;

/**
 * The short and the long name of an SDK. The static getters give the names of the SDK product
 * that the registry holds to install or to uninstall, taken from its logic; they are null while
 * there is none.
 */
public class SoftwareNames {
    private static SoftwareNames current;

    private final String shortName;
    private final String longName;

    public SoftwareNames(String shortName, String longName) {
        this.shortName = shortName;
        this.longName = longName;
    }

    public static String getShortName() {
        return current() == null ? null : current.shortName;
    }

    public static String getLongName() {
        return current() == null ? null : current.longName;
    }

    private static SoftwareNames current() {
        if (current == null) {
            regenerateSoftwareNames();
        }
        return current;
    }

    /** Takes the names again, after the statuses of the products have changed. */
    public static void regenerateSoftwareNames() {
        current = null;
        for (Product product : Registry.getInstance().getProducts()) {
            if (product.getStatus() == Status.TO_BE_INSTALLED || product.getStatus() == Status.TO_BE_UNINSTALLED) {
                try {
                    ProductConfigurationLogic logic = product.getLogic();
                    if (logic instanceof SDKProductConfigurationLogic) {
                        current = ((SDKProductConfigurationLogic) logic).getSoftwareNames();
                        return;
                    }
                } catch (InitializationException e) {
                    LogManager.log(e);
                }
            }
        }
    }
}
