/*
 * The engine's Registry reads and writes its product registries as XML documents; this stub
 * instead reads the shipped definition and the installed state as properties files.
 */
package org.netbeans.installer.product;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.netbeans.installer.Installer;
import org.netbeans.installer.product.components.Product;
import org.netbeans.installer.utils.ErrorManager;
import org.netbeans.installer.utils.helper.Status;
import org.netbeans.installer.utils.helper.Version;

/**
 * Stand-in for the installer engine's product registry. It knows the products of the definition
 * that ships with the installer (products.properties on the class path) and the installed ones
 * kept in registry.properties in the installer's local folder, so a later run sees what an
 * earlier run installed. Both files list their products as products=id ..., then id.uid,
 * id.version, id.display.name, id.logic, and id.payload (the files the product lays out) or
 * id.location (where it is installed).
 */
public class Registry {
    private static final String DEFINITION = "products.properties";

    private static Registry instance;

    private final File stateFile = new File(Installer.DEFAULT_LOCAL_DIRECTORY_PATH, "registry.properties");
    private final List<Product> products = new ArrayList<Product>();

    private Registry() {
        Properties definition = new Properties();
        try (InputStream in = Registry.class.getClassLoader().getResourceAsStream(DEFINITION)) {
            if (in != null) {
                definition.load(in);
            }
            for (String id : ids(definition)) {
                products.add(new Product(this, definition, id));
            }
            Properties state = new Properties();
            if (stateFile.isFile()) {
                try (InputStream stateIn = new FileInputStream(stateFile)) {
                    state.load(stateIn);
                }
            }
            for (String id : ids(state)) {
                Product known = getProduct(state.getProperty(id + ".uid"),
                        Version.getVersion(state.getProperty(id + ".version")));
                if (known == null) {
                    products.add(new Product(this, state, id));
                } else {
                    known.setStatus(Status.INSTALLED);
                    known.setInstallationLocation(new File(state.getProperty(id + ".location")));
                }
            }
        } catch (IOException e) {
            ErrorManager.notifyError("Cannot read the product registry", e);
        }
    }

    private static String[] ids(Properties properties) {
        String ids = properties.getProperty("products", "").trim();
        return ids.length() == 0 ? new String[0] : ids.split("\\s+");
    }

    public static synchronized Registry getInstance() {
        if (instance == null) {
            instance = new Registry();
        }
        return instance;
    }

    public List<Product> getProducts() {
        return new ArrayList<Product>(products);
    }

    public List<Product> getProducts(Status status) {
        List<Product> result = new ArrayList<Product>();
        for (Product product : products) {
            if (product.getStatus() == status) {
                result.add(product);
            }
        }
        return result;
    }

    public List<Product> getProducts(String uid) {
        List<Product> result = new ArrayList<Product>();
        for (Product product : products) {
            if (product.getUid().equals(uid)) {
                result.add(product);
            }
        }
        return result;
    }

    public Product getProduct(String uid, Version version) {
        for (Product product : getProducts(uid)) {
            if (product.getVersion().equals(version)) {
                return product;
            }
        }
        return null;
    }

    public List<Product> getProductsToInstall() {
        return getProducts(Status.TO_BE_INSTALLED);
    }

    public void removeChild(Product product) {
        products.remove(product);
        save();
    }

    /** Keeps the installed products in the local folder. */
    public void save() {
        Properties state = new Properties();
        StringBuilder ids = new StringBuilder();
        List<Product> installed = getProducts(Status.INSTALLED);
        for (int i = 0; i < installed.size(); i++) {
            ids.append("p").append(i).append(' ');
            installed.get(i).store(state, "p" + i);
        }
        state.setProperty("products", ids.toString());
        stateFile.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(stateFile)) {
            state.store(out, "Installed products");
        } catch (IOException e) {
            ErrorManager.notifyError("Cannot save the product registry", e);
        }
    }
}
