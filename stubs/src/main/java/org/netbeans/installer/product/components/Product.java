/*
 * The engine's Product is loaded from the registry XML and unpacks its payload from data archives;
 * this stub builds a product from one properties entry and copies each payload file from the class
 * path.
 */
package org.netbeans.installer.product.components;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.netbeans.installer.product.Registry;
import org.netbeans.installer.utils.FileUtils;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.exceptions.InitializationException;
import org.netbeans.installer.utils.exceptions.InstallationException;
import org.netbeans.installer.utils.exceptions.UninstallationException;
import org.netbeans.installer.utils.helper.Status;
import org.netbeans.installer.utils.helper.Version;
import org.netbeans.installer.utils.progress.Progress;

/**
 * Stand-in for the installer engine's product: one entry of the registry, with its configuration
 * logic and its payload, the files under payload/uid/ on the class path.
 */
public class Product {
    private final Registry parent;
    private final String uid;
    private final Version version;
    private final String displayName;
    private final String logicClass;
    private final String[] payload;
    private final Map<String, String> properties = new HashMap<String, String>();
    private Status status;
    private File installationLocation;
    private ProductConfigurationLogic logic;

    /** A product with a location in the file is installed there. */
    public Product(Registry parent, Properties file, String id) {
        this.parent = parent;
        uid = file.getProperty(id + ".uid");
        version = Version.getVersion(file.getProperty(id + ".version"));
        displayName = file.getProperty(id + ".display.name", uid);
        logicClass = file.getProperty(id + ".logic");
        payload = file.getProperty(id + ".payload", "").trim().split("\\s+");
        String location = file.getProperty(id + ".location");
        status = location == null ? Status.NOT_INSTALLED : Status.INSTALLED;
        installationLocation = location == null
                ? new File(System.getProperty("user.home"), uid + "-" + version.toMinor()) : new File(location);
    }

    public void store(Properties file, String id) {
        file.setProperty(id + ".uid", uid);
        file.setProperty(id + ".version", version.toString());
        file.setProperty(id + ".display.name", displayName);
        if (logicClass != null) {
            file.setProperty(id + ".logic", logicClass);
        }
        file.setProperty(id + ".location", installationLocation.getAbsolutePath());
    }

    public String getUid() {
        return uid;
    }

    public Version getVersion() {
        return version;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public File getInstallationLocation() {
        return installationLocation;
    }

    public void setInstallationLocation(File installationLocation) {
        this.installationLocation = installationLocation;
    }

    public String getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public Registry getParent() {
        return parent;
    }

    /** The configuration logic named by the definition, created once. */
    public ProductConfigurationLogic getLogic() throws InitializationException {
        if (logic == null) {
            try {
                logic = (ProductConfigurationLogic) Class.forName(logicClass).newInstance();
            } catch (Exception | LinkageError e) {
                throw new InitializationException("Cannot create the configuration logic of " + displayName, e);
            }
            logic.setProduct(this);
        }
        return logic;
    }

    public void install(Progress progress) throws InstallationException {
        progress.setTitle("Installing " + displayName);
        try {
            for (String file : payload) {
                if (file.length() > 0) {
                    layOut(file);
                }
            }
            getLogic().install(progress);
        } catch (IOException | InitializationException e) {
            throw new InstallationException("Cannot install " + displayName, e);
        }
        status = Status.INSTALLED;
        progress.setPercentage(Progress.COMPLETE);
        parent.save();
    }

    private void layOut(String file) throws IOException {
        File target = new File(installationLocation, file);
        target.getParentFile().mkdirs();
        try (InputStream in = ResourceUtils.getResource("payload/" + uid + "/" + file, Product.class.getClassLoader());
                OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
        }
    }

    public void uninstall(Progress progress) throws UninstallationException {
        progress.setTitle("Uninstalling " + displayName);
        try {
            getLogic().uninstall(progress);
            FileUtils.deleteFile(installationLocation, true);
        } catch (IOException | InitializationException e) {
            throw new UninstallationException("Cannot uninstall " + displayName, e);
        }
        status = Status.NOT_INSTALLED;
        progress.setPercentage(Progress.COMPLETE);
        parent.save();
    }
}
