/*
 * The public show() finds, among the products to install, the one whose logic lists this page, and
 * passes it with its logic to the private show(product, logic). That method first asks for the
 * JDK, then for the destination. Each question repeats until an answer is accepted or input ends.
 * checkJdk judges each JDK answer, running its java through getJavaVersion. Nothing is written to
 * the product until both questions are settled, so an exit midway leaves its location and
 * properties unchanged.
 */
package org.netbeans.installer.wizard.components.panels.j2mesdk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.product.components.ProductConfigurationLogic;
import org.netbeans.installer.utils.ErrorManager;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.UiUtils;
import org.netbeans.installer.utils.exceptions.InitializationException;
import org.netbeans.installer.utils.helper.Version;
import org.netbeans.installer.wizard.components.WizardComponent;
import org.netbeans.installer.wizard.components.actions.SearchForJavaAction;
import org.netbeans.installer.wizard.components.actions.j2mesdk.IsProductInstalledAction;

/**
 * The install page that chooses the JDK and the destination of the product being installed: the
 * product whose logic holds this page. The JDK needs bin/java and at least the
 * minimum.jdk.version property; the destination may hold none of the logic's prohibited path
 * parts, and is kept when the product carries IsProductInstalledAction.DISABLE_DESTINATION_SELECTION.
 * A refused answer is said and asked again; when input has ended, the installer exits.
 */
public class JdkAndDestinationPanel extends WizardComponent {
    public static final String JDK_LOCATION_PROPERTY = "jdk.location";
    /**
     * Read from this page's own properties, not the product's, and parsed with Version.getVersion.
     */
    public static final String MINIMUM_JDK_VERSION_PROPERTY = "minimum.jdk.version";

    /**
     * Captures the quoted text after the word version; for example, java version "1.8.0_292" gives
     * 1.8.0_292.
     */
    private static final Pattern JAVA_VERSION = Pattern.compile("version \"([^\"]+)\"");

    @Override
    public void show() {
        // A product whose logic fails to load is logged and skipped; when no product lists this
        // page, show does nothing.
        for (Product product : Registry.getInstance().getProductsToInstall()) {
            try {
                ProductConfigurationLogic logic = product.getLogic();
                if (logic.getWizardComponents().contains(this)) {
                    show(product, logic);
                    return;
                }
            } catch (InitializationException e) {
                LogManager.log(e);
            }
        }
    }

    private void show(Product product, ProductConfigurationLogic logic) {
        List<File> found = SearchForJavaAction.getJavaLocations();
        for (int i = 0; i < found.size(); i++) {
            System.out.println((i + 1) + ") " + found.get(i));
        }
        File jdk = null;
        while (jdk == null) {
            // The default is 1, the first found JDK, when any were found, else empty.
            String answer = UiUtils.ask(getString("JDP.jdk.question"), found.isEmpty() ? "" : "1");
            if (answer == null) {
                getWizard().getFinishHandler().criticalExit();
                return;
            }
            jdk = new File(answer).getAbsoluteFile();
            // An answer equal to a list number replaces the path; for example, 2 with two JDKs
            // listed gives found.get(1). So 3 with two listed stays a path, but 2 never means a
            // folder named 2.
            for (int i = 0; i < found.size(); i++) {
                if (answer.equals(String.valueOf(i + 1))) {
                    jdk = found.get(i);
                }
            }
            String error = checkJdk(jdk);
            if (error != null) {
                ErrorManager.notifyError(error);
                jdk = null;
            }
        }
        File destination = product.getInstallationLocation();
        // With the flag set, the stored location is kept and the loop below is skipped; otherwise
        // it is cleared so that the loop asks.
        if (product.getProperty(IsProductInstalledAction.DISABLE_DESTINATION_SELECTION) != null) {
            System.out.println(getString("JDP.destination.kept", destination));
        } else {
            destination = null;
        }
        while (destination == null) {
            String answer = UiUtils.ask(getString("JDP.destination.question"), product.getInstallationLocation().getPath());
            if (answer == null) {
                getWizard().getFinishHandler().criticalExit();
                return;
            }
            destination = new File(answer).getAbsoluteFile();
            // Each part is tested as a plain substring of the whole absolute path, so it matches
            // anywhere, not only as a folder name; the first hit is reported and the question
            // repeats.
            for (String part : logic.getProhibitedInstallationPathParts()) {
                if (destination.getPath().contains(part)) {
                    ErrorManager.notifyError(getString("JDP.destination.prohibited", destination, part));
                    destination = null;
                    break;
                }
            }
        }
        // Reached only after both loops accepted an answer; the criticalExit branches return
        // before this.
        product.setInstallationLocation(destination);
        product.setProperty(JDK_LOCATION_PROPERTY, jdk.getPath());
    }

    /** Null when the JDK will do, else why not. */
    private String checkJdk(File jdk) {
        File java = new File(jdk, "bin/java.exe");
        if (!java.isFile()) {
            java = new File(jdk, "bin/java");
        }
        if (!java.isFile()) {
            return getString("JDP.jdk.missing", jdk);
        }
        Version minimum = Version.getVersion(getProperty(MINIMUM_JDK_VERSION_PROPERTY));
        Version version = getJavaVersion(java);
        // A version that cannot be read counts as too old; when minimum is null, any readable
        // version passes.
        if (version == null || (minimum != null && version.olderThan(minimum))) {
            return getString("JDP.jdk.old", jdk, version, minimum);
        }
        return null;
    }

    /** The version that java -version tells, or null. */
    private static Version getJavaVersion(File java) {
        try {
            // java -version writes to standard error, so the streams are merged to read it from
            // one pipe.
            Process process = new ProcessBuilder(java.getPath(), "-version").redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Version version = null;
            // Every line is read, even after a match, so the child cannot block on a full pipe
            // before waitFor; only the first match is kept.
            for (String line; (line = reader.readLine()) != null;) {
                Matcher matcher = JAVA_VERSION.matcher(line);
                if (version == null && matcher.find()) {
                    version = Version.getVersion(matcher.group(1));
                }
            }
            process.waitFor();
            return version;
        } catch (IOException | InterruptedException e) {
            LogManager.log(e);
            return null;
        }
    }

    private static String getString(String key, Object... arguments) {
        return ResourceUtils.getString(JdkAndDestinationPanel.class, key, arguments);
    }
}
