/*
 * Installs and uninstalls the Java ME SDK product for the NetBeans installer framework. install
 * resolves the version-dependent names in initStrings and loads system.properties. It then writes
 * the JDK path into bin/java, creates the start-menu and desktop emulator shortcuts and, on
 * Windows, writes the registry keys and the .jad association and launches the device manager.
 * uninstall undoes this: it stops the device manager, removes the shortcuts and registry entries,
 * deletes the user's work directory if the uninstall panel's checkbox asks for it, and erases the
 * user directory when it is empty. The names are static and shared by all instances, and
 * initStrings must run before anything reads them. Whether the user is an administrator decides
 * between all-users and current-user locations.
 */
package com.sun.cdc.installer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.netbeans.installer.Installer;
import org.netbeans.installer.product.Registry;
import org.netbeans.installer.product.components.j2mesdk.SDKProductConfigurationLogic;
import org.netbeans.installer.utils.ErrorManager;
import org.netbeans.installer.utils.FileUtils;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.StringUtils;
import org.netbeans.installer.utils.SystemUtils;
import org.netbeans.installer.utils.UiUtils;
import org.netbeans.installer.utils.exceptions.InstallationException;
import org.netbeans.installer.utils.exceptions.NativeException;
import org.netbeans.installer.utils.exceptions.UninstallationException;
import org.netbeans.installer.utils.helper.Version;
import org.netbeans.installer.utils.helper.swing.j2mesdk.SoftwareNames;
import org.netbeans.installer.utils.progress.Progress;
import org.netbeans.installer.utils.system.j2mesdk.SDKExtraUtils;
import org.netbeans.installer.utils.system.j2mesdk.ShortcutListGenerator;
import org.netbeans.installer.utils.system.shortcut.FileShortcut;
import org.netbeans.installer.utils.system.shortcut.LocationType;
import org.netbeans.installer.utils.system.windows.WindowsRegistry;
import org.netbeans.installer.wizard.components.WizardComponent;
import org.netbeans.installer.wizard.components.actions.SearchForJavaAction;
import org.netbeans.installer.wizard.components.panels.j2mesdk.CheckPanel;
import org.netbeans.installer.wizard.components.panels.j2mesdk.JdkAndDestinationPanel;

public class JMESDKConfigurationLogic extends SDKProductConfigurationLogic  {
    /**
     * The number of installation progress steps
     */
    static final int NUMBER_OF_STEPS = 6;

    /**
     * Built by genDesktopShortcut; install places them on the desktop, and uninstall rebuilds them
     * before removing them.
     */
    private FileShortcut ds_cldc, ds_impng;

    /**
     * Built lazily by getWizardComponents and then returned unchanged on every later call.
     */
    List<WizardComponent> installComp;
    /**
     * Built lazily by getUninstallWizardComponents; it holds only the shared uninstall panel.
     */
    List<WizardComponent> uninstallComp;
    /** JM-SDK properties read from system.properties file.*/
    private Properties systemProperties = null;

    /**
     * Passed to the JDK and destination panel as its minimum.jdk.version property.
     */
    private static final String JDK_MIN_VERSION = "1.6.0"; // NOI18N

    
    /**
     * These three names are loaded from names.properties by the first static block and may hold a
     * ${short.version} placeholder until initStrings replaces it; being static, the replacement
     * applies to every instance.
     */
    private static String SHORT_SOFTWARE_NAME;
    private static String LONG_SOFTWARE_NAME;
    private static String SHORTCUT_LOCATION;
    /** registry path */
    private static String REG_KEY;
    /**
     * Set by initStrings along with REG_KEY; install writes, and uninstall deletes, a value named
     * SHORT_SOFTWARE_NAME under this key.
     */
    private static String RUN_REG_KEY;

    /** Command used to open JAD files. */
    private String fullpath;

    /**
     * Filled once by the static block below; a failed load is logged and reported as critical
     * through ErrorManager.
     */
    private static Properties namesprop = new Properties();

    static {
        try {
            InputStream in = ResourceUtils.getResource("names.properties", JMESDKConfigurationLogic.class.getClassLoader());
            namesprop.load(in);
            in.close();

            LONG_SOFTWARE_NAME = namesprop.getProperty("toolkit.longname");
            SHORT_SOFTWARE_NAME = namesprop.getProperty("toolkit.shortname");
            SHORTCUT_LOCATION = namesprop.getProperty("toolkit.shortcut.path.name");
        } catch (IOException ex) {
            LogManager.log(ex);
            ErrorManager.notifyCritical("Cannot load names.properties.");
        }

    }
    /** SDK client id */
    private StringBuffer token = new StringBuffer("Micro Edition Software Development Kit 3.3");
    /**
     * Static, so the replacement in initStrings runs at most once per class load, however many
     * instances call it.
     */
    private static boolean initialized = false;

    /** The main panel */
    private CheckPanel panel =
            new CheckPanel(CHECKPANEL_TEXT_UNINSTALL, CHECKPANEL_DESCRIPTION);
    /** Main category in shortcuts menu */
    private static final String MAIN_CATEGORY = "Development";
    /**
     * LOCATION_TYPE and REGISTRY_LOCATION are chosen in the second static block from whether the
     * current user is an administrator.
     */
    private static LocationType LOCATION_TYPE;
    private static int REGISTRY_LOCATION;
    /**
     * Stays false if the admin check throws, so a failed check falls back to the current-user
     * start menu, desktop and registry hive.
     */
    private static boolean admin = false;
    private static final String USER_DIR_CHECKBOX_TEXT =
            ResourceUtils.getString(JMESDKConfigurationLogic.class, "user.dir.checkbox.text");
    private static final String USER_DIR_CHECKBOX_PROPERTY =
            "user.dir.checkbox";
    /**
     * Built from SHORT_SOFTWARE_NAME before initStrings replaces ${short.version};
     * getUninstallWizardComponents puts the product's version in the page's title.
     */
    private static final String CHECKPANEL_TEXT_UNINSTALL =
            ResourceUtils.getString(JMESDKConfigurationLogic.class, "checkpanel.text.uninstall", SHORT_SOFTWARE_NAME);
    private static final String CHECKPANEL_DESCRIPTION =
            ResourceUtils.getString(JMESDKConfigurationLogic.class, "checkpanel.description");

    // Note: system.properties file path is relative to the installation directory
    private static final String SYSTEM_PROPERTIES_FILE =
            "toolkit-lib/modules/bootstrap/conf/system.properties";
    private static final String PRODUCT_UPDATE_PROPERTY = "uc.enabled";

    private static final String EA_TITLE =
            ResourceUtils.getString(JMESDKConfigurationLogic.class, "ea.title");
    private static final String EA_DESCRIPTION =
            ResourceUtils.getString(JMESDKConfigurationLogic.class, "ea.description");

    static {
        try {
            admin = SystemUtils.isCurrentUserAdmin();
        } catch (NativeException e) {
            LogManager.log(e);
        }

        if (admin) {  //  program files
            LOCATION_TYPE = LocationType.ALL_USERS_START_MENU;
            REGISTRY_LOCATION = WindowsRegistry.HKEY_LOCAL_MACHINE;
        } else { // user
            LOCATION_TYPE = LocationType.CURRENT_USER_START_MENU;
            REGISTRY_LOCATION = WindowsRegistry.HKEY_CURRENT_USER;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String[] getProhibitedInstallationPathParts() {

        // Copies the inherited prohibited parts and appends a comma; e.g. two inherited parts give
        // a three-element array whose last entry is ",".
        String[] defaultParts = super.getProhibitedInstallationPathParts();
        String[] ret = new String[defaultParts.length + 1];

        for (int i = 0; i < defaultParts.length; i++) {
            ret[i] = defaultParts[i];
        }
        // a comma is not allowed in the installation path
        
        ret[defaultParts.length] = ",";
        return ret;
    }

    protected ShortcutListGenerator getShortcuts(String tDir, String jdkpath) {
        // Lists every menu entry under SHORT_SOFTWARE_NAME; uninstall calls this with empty
        // directories to get the same entries for removal.
        ShortcutListGenerator slg = new ShortcutListGenerator(SHORT_SOFTWARE_NAME, new String[]{});


        // Must already be resolved by initStrings so no ${short.version} placeholder ends up in
        // the menu folder name.
        slg.setRelativePath(SHORTCUT_LOCATION);

        slg.setTargetBaseDir(tDir);


        slg.addInternetShorcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.docs"), "http://docs.sdk-vendor.example/sdk/index.html");
        // The two emulator entries run the same executable and differ only in the -Xdevice
        // argument naming the device to start.
        slg.addFileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.run_cldc_emulator"), tDir + "/bin/emulator.exe", new String[]{"-w", "-Xjam", "-Xdevice:JavaMEPhone1"}, null, "");
        slg.addFileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.run_impng_emulator"), tDir + "/bin/emulator.exe", new String[]{"-w", "-Xjam", "-Xdevice:IMPNGDevice1"}, null, "");
        slg.addFileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.update"), tDir + "/bin/update-center.exe", new String[]{}, null, "");
        slg.addFileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.skin_creator"), tDir + "/bin/device-editor.exe", new String[]{}, null, "");


        // The uninstaller target depends on the platform: uninstall.sh on Linux, uninstall.exe on
        // any other system.
        slg.addFileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.uninstall"),
                SystemUtils.isLinux()?
                    tDir + "/uninstall.sh":
                    tDir + "/uninstall.exe",
                new String[]{}, null, "");


        return slg;
    }

    public boolean requireLegalArtifactSaving() {
        return false;
    }

    /** Inherited from ConfigurationLogic. */
    public void install(final Progress progress) throws InstallationException {
        LogManager.log("JMESDKConfigurationLogic.install has started");

        WindowsRegistry windowsRegistry = new WindowsRegistry();

        // Must run first, because the shortcut names, getShortcuts and installWindows all use the
        // resolved names and REG_KEY.
        initStrings();

        // Loads and caches system.properties now; installWindows later reads toolkits.dir and
        // release.dir from this cache.
        getSystemProperties();

        LogManager.log("Writing java path to vm files...");

        progress.setDetail(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.progress.javapaths")); // NOI18N

        String targetDir = getProduct().getInstallationLocation().getAbsolutePath();

        String jdkPath = getProduct().getProperty("jdk.location");
        // Both calls write the JDK path into bin/java; setJavaForToolbar writes it again, together
        // with toolbar/bin/java, only when a toolbar directory exists.
        updateJavaPathForEmulatorIni(targetDir, jdkPath);
        setJavaForToolbar(targetDir, jdkPath);
        createMenuShortcuts(progress, targetDir, jdkPath);
        // Must precede the two createShortcut calls, which read ds_cldc and ds_impng.
        genDesktopShortcut(targetDir);
        
        try {
                // Each desktop shortcut has its own try, so a failure on one is logged and the
                // other is still created.
                SystemUtils.createShortcut(ds_cldc, admin? LocationType.ALL_USERS_DESKTOP : LocationType.CURRENT_USER_DESKTOP);
            } catch (NativeException ex) {
                LogManager.log(ex);
            }
        
        try{
                SystemUtils.createShortcut(ds_impng, admin? LocationType.ALL_USERS_DESKTOP : LocationType.CURRENT_USER_DESKTOP);
                                
            } catch (NativeException ex) {
                LogManager.log(ex);
            }
		// Integer division: 100 / 6 gives 16, so each progress step adds 16 percent.
		progress.addPercentage(100 / NUMBER_OF_STEPS);
			
		progress.setDetail(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.progress.registry")); // NOI18N

        // Registry entries, the .jad association and the device manager launch happen only on
        // Windows; elsewhere install ends after the shortcuts.
        if (SystemUtils.isWindows()) {
            installWindows(windowsRegistry, targetDir);
        }
        
        
        LogManager.log("JMESDKConfigurationLogic.install has finished");          
    }    
    
        /**
     * Writes the JDK path to the bin/java file.
     */
    private void updateJavaPathForEmulatorIni(String targetDir, String jdkPath) {
        LogManager.log("targetDir=" + targetDir + "; jdkpath=" + jdkPath);
        File javaFile = new File(targetDir + "/bin/java");
        // createNewFile does nothing if the file already exists; writeFile then stores the JDK
        // path as the file's whole content. Failures are only logged and the install goes on.
        try {
            javaFile.createNewFile();
            FileUtils.writeFile(javaFile, jdkPath);
            LogManager.log("javaFile= " + javaFile);
        } catch (IOException e) {
            LogManager.log(e);
        }
    }

    
    private void createMenuShortcuts(final Progress progress, String targetDir, String jdkpath) {
        LogManager.log("Creating menu shortcuts...");

        
        getShortcuts(targetDir, jdkpath).createShortcutMenu(LOCATION_TYPE, MAIN_CATEGORY);

        // The first of the two 16 percent steps that install adds.
        progress.addPercentage(100 / NUMBER_OF_STEPS);        
    }

    
    private void setJavaForToolbar(String targetDir,String jdkPath)
    {
        // Without a toolbar directory nothing is written here, and bin/java keeps what
        // updateJavaPathForEmulatorIni wrote.
        if(new File(targetDir + "/toolbar").exists())
        {
            File toolbarJavaFile = new File(targetDir + "/toolbar/bin/java");
            File sdkJavaFile = new File(targetDir + "/bin/java");

            for (File f : new File[] {toolbarJavaFile, sdkJavaFile}) {
                try {
                    // FileWriter replaces each file's content; a failure on one file is logged and
                    // the loop still tries the other.
                    FileWriter fw = new FileWriter(f);
                    fw.write(jdkPath);
                    fw.close();
                } catch (IOException e) {
                    LogManager.log("Cannot write to " + f);
                }
            }
        }
    }


    private void installWindows(WindowsRegistry reg, String targetDir) {
        LogManager.log("Updating registry...");
        // Windows replaces %1 with the path of the opened .jad file when it runs the open command;
        // both paths are quoted, as either may hold spaces.
        fullpath = "\"" + targetDir + "\\bin\\emulator.exe\" -Xdescriptor:\"%1\"";
        // One try covers every step below: a NativeException from the registry shows an error and
        // skips the remaining steps, while an IOException, e.g. from getCanonicalPath or the
        // process launch, is only logged. The device manager is launched through cmd /c with its
        // quoted canonical path, each of & < > ( ) @ ^ | prefixed with a caret (R&D becomes R^&D),
        // and the installation directory as working directory.
        try {
            // null selects the default mode; a second pass with true is added only when the
            // alternative mode is supported, so InstallDir and the autorun value are written once
            // per available mode.
            List<Boolean> modes = new ArrayList<Boolean>();
            modes.add(null);                        // default

            if (reg.isAlternativeModeSupported()) { // alternative
                modes.add(new Boolean(true));
            }

            for (Boolean mode : modes) {
                // SDK install dir
                reg.setMode(mode);
                reg.createKey(REGISTRY_LOCATION, REG_KEY);
                reg.setStringValue(REGISTRY_LOCATION, REG_KEY, "InstallDir", new File(targetDir).getCanonicalPath(), false);
                //Device manager autorun

                reg.setStringValue(REGISTRY_LOCATION, RUN_REG_KEY, SHORT_SOFTWARE_NAME, "\"" + new File(targetDir + "/bin/device-manager.exe").getCanonicalPath() + "\"", false);
            }

            // Back to the default mode, so the .jad association below is written only once.
            reg.setMode(null); // default

            // start command
            reg.createKey(WindowsRegistry.HKEY_CLASSES_ROOT, ".jad");
            // Maps the .jad extension to the jad_auto_file type, whose open command is the
            // emulator command held in fullpath.
            reg.setStringValue(WindowsRegistry.HKEY_CLASSES_ROOT, ".jad", "", "jad_auto_file", false);
            reg.createKey(WindowsRegistry.HKEY_CLASSES_ROOT, "jad_auto_file\\shell\\open\\command");
            reg.setStringValue(WindowsRegistry.HKEY_CLASSES_ROOT, "jad_auto_file\\shell\\open\\command", "", fullpath, true); //put full path

            
            // delete a previous Device Manager port file
            String toolkitsDir = getSystemProperties().getProperty("toolkits.dir");
            String releaseDir = getSystemProperties().getProperty("release.dir");

            // The port file lies at user.home/toolkits.dir/release.dir/rmi-registry.port, both
            // parts read from the cached system.properties.
            File rmiPortFile = new File(System.getProperty("user.home")+"/"+toolkitsDir+"/"+releaseDir
                    +"/rmi-registry.port");
            try{
                // File.delete returns false rather than throwing when the file is absent, so a
                // missing port file is not an error.
                rmiPortFile.delete();
                
            }catch (Exception e){
                LogManager.log(e);
            }            
            
            // start process
            Runtime.getRuntime().exec(new String[]{"cmd", "/c", '"' + new File(targetDir + "/bin/device-manager.exe").getCanonicalPath()
                        .replaceAll("([&<>()@^|])", "^$1") + '"'},
                            null, getProduct().getInstallationLocation()
                        );
            
            // Given the absolute installation path once the device manager process has been
            // launched.
            SDKExtraUtils.killDMUsingJMX(getProduct().getInstallationLocation().getAbsolutePath());
            
        } catch (NativeException e) {
            LogManager.log(e);
            // Only registry errors reach the user; install itself still completes.
            ErrorManager.notifyError(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.error.registry")); // NOI18N
        } catch (IOException e) {
            LogManager.log(e);
        }

        LogManager.log("JMESDKConfigurationLogic.installWindows has finished");
    }

    public boolean allowModifyMode() {        
        return false;
    }

    /**
     * @return map of vendor-specific properties which will be specified in Add/Remove Programs    
     */
    @Override
    public Map<String, Object> getAdditionalSystemIntegrationInfo() {
        // Publisher and Readme are added to the inherited map only on Windows; other systems get
        // the inherited map unchanged.
        Map<String, Object> map = super.getAdditionalSystemIntegrationInfo();

        if (SystemUtils.isWindows()) {
            String readme = "http://docs.sdk-vendor.example/sdk/index.html";
            map.put("Publisher", getString("CL.system.publisher")); // NOI18N
            map.put("Readme", readme); // NOI18N
        }

        return map;
    }

    protected void genDesktopShortcut(String targetDir) 
    {
        //Make CLDC desktop shortcut
        ds_cldc = new FileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.run_cldc_emulator"),
                                   new File(targetDir + "/bin/emulator.exe"));
        // The working directory is the bin folder; with the empty targetDir used by uninstall, the
        // paths become /bin/emulator.exe and /bin.
        ds_cldc.setWorkingDirectory(new File(targetDir + "/bin"));
        ds_cldc.setArguments(Arrays.asList(new String[]{"-w", "-Xjam", "-Xdevice:JavaMEPhone1"}));
        
        //Make IMPNG desktop shortcut
        ds_impng = new FileShortcut(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.shortcut.run_impng_emulator"),
                                   new File(targetDir + "/bin/emulator.exe"));
        ds_impng.setWorkingDirectory(new File(targetDir + "/bin"));
        ds_impng.setArguments(Arrays.asList(new String[]{"-w", "-Xjam", "-Xdevice:IMPNGDevice1"}));
        
    }
    
    /** Inherited from UninstallConfigurationLogic Kills DM process if it is running.
     */
    public void uninstall(final Progress progress) throws UninstallationException 
    {
        LogManager.log("Entering uninstall");
        
        // Needed so SHORT_SOFTWARE_NAME, REG_KEY and SHORTCUT_LOCATION match the values install
        // used.
        initStrings();
        LogManager.log("Closing Devica Manager");
        // Stops the device manager before its shortcuts, registry entries and directories are
        // removed.
        SDKExtraUtils.killDMByPath(getProduct().getInstallationLocation().getAbsolutePath() + "\\bin\\device-manager.exe");
        
        //Remove shortcuts from desktop
        LogManager.log("Removing shortcuts..");
        try {
            // ds_cldc and ds_impng are otherwise set only by install, so they are rebuilt here
            // with an empty base directory before removal.
            genDesktopShortcut("");

            SystemUtils.removeShortcut(ds_cldc,
                                       admin ? LocationType.ALL_USERS_DESKTOP
                                             : LocationType.CURRENT_USER_DESKTOP,
                                       true);

            LogManager.log("CLDC shortcuts removed");
        } catch (NativeException ex) {
            LogManager.log("Cannot remove CLDC shortcuts:"+ex);
        }
        
        try {
            // Rebuilt again inside its own try, so a failure removing the CLDC shortcut does not
            // stop this removal.
            genDesktopShortcut("");

            SystemUtils.removeShortcut(ds_impng,
                                       admin ? LocationType.ALL_USERS_DESKTOP
                                             : LocationType.CURRENT_USER_DESKTOP,
                                       true);

            LogManager.log("Removing IMPNG shortcuts..");
        } catch (NativeException ex) {
            LogManager.log("Cannot remove IMPNG shortcuts:"+ex);
        }        

        

        // The menu list is rebuilt with empty paths and removed with the same LOCATION_TYPE and
        // MAIN_CATEGORY that install used.
        getShortcuts("", "").removeShortcutMenu(LOCATION_TYPE, MAIN_CATEGORY);

        // Progress reaches 100 percent here, before the registry cleanup and directory removal.
        progress.setPercentage(100);


        if (SystemUtils.isWindows()) {
            LogManager.log("Remowing registry keys");
            WindowsRegistry reg = new WindowsRegistry();
            try {

                List<Boolean> modes = new ArrayList<Boolean>();
                modes.add(null);                        // default

                if (reg.isAlternativeModeSupported()) { // alternative
                    modes.add(new Boolean(true));
                }

                // Mirrors install: for each supported mode, deletes the REG_KEY key and the
                // autorun value named SHORT_SOFTWARE_NAME.
                for (Boolean mode : modes) {
                    reg.setMode(mode);
                    reg.deleteKey(REGISTRY_LOCATION, REG_KEY);  // delete InstallDir key

                    LogManager.log("key " + REGISTRY_LOCATION + " " + REG_KEY + " removed");

                    reg.deleteValue(REGISTRY_LOCATION, RUN_REG_KEY, SHORT_SOFTWARE_NAME); // delete DM exe file from registry autorun

                    LogManager.log("key " + REGISTRY_LOCATION + " " + RUN_REG_KEY + "\\" + SHORT_SOFTWARE_NAME + " removed");
                }

                reg.setMode(null);
                // Removes the default value that holds the emulator open command, in default mode
                // only, as install wrote it.
                reg.deleteValue(WindowsRegistry.HKEY_CLASSES_ROOT,
                        "jad_auto_file\\shell\\open\\command", "");  // delete JAD open command

                LogManager.log("Deleted JAD assosiation");

            } catch (NativeException e) {
                // A registry failure is logged and uninstall goes on with the user directory.
                LogManager.log(e);
            }

        }

        try {
            
            // delete the user's work directory if the user asked for it
            String releaseDir = getSystemProperties().getProperty("release.dir");
            LogManager.log("Asking user about workdir removal: "+releaseDir);
            // The work directory SDK_USER_DIR/release.dir is deleted only when the uninstall
            // panel's checkbox is ticked and system.properties supplied release.dir.
            if (panel.getCheckBoxValue(USER_DIR_CHECKBOX_PROPERTY) && releaseDir != null) {
                LogManager.log("Deleting user directory " + SDKExtraUtils.SDK_USER_DIR.getName() +" " + releaseDir);
                
                FileUtils.deleteFile(new File(SDKExtraUtils.SDK_USER_DIR, releaseDir), true);

            } else {
                LogManager.log("User directory kept");
            }
            
        } catch (IOException e) {
            LogManager.log(e);
        }

                           

        LogManager.log("Deleting upon exit installer local dir  " + Installer.DEFAULT_LOCAL_DIRECTORY_PATH);
        // Registers the installer's local directory and everything under it for deletion on exit.
        deleteOnExitRec(new File(Installer.DEFAULT_LOCAL_DIRECTORY_PATH));
        
        File[] files = SDKExtraUtils.SDK_USER_DIR.listFiles();
        // listFiles returns null when SDK_USER_DIR is not a directory or cannot be read; the
        // method then stops and leaves it alone.
        if(files == null){
            LogManager.log("Parent user directory "+SDKExtraUtils.SDK_USER_DIR
                    + " is not a directory. This is unexpexted");
            return ;
        }

        // Any remaining entry, such as another release's work directory, keeps the parent
        // directory.
        if (files.length > 0) {
            LogManager.log("There are at last "+files.length+" files or directories in user dir. Keeping them.");
            return;
        }

        LogManager.log("User directory is empty, erasing it");
        try {
            LogManager.log("Deleting  user dir " + SDKExtraUtils.SDK_USER_DIR.getName());

            // Reached only when SDK_USER_DIR exists and is empty; it is deleted at once and, if
            // still present afterwards, deleteOnExitRec registers it for deletion on exit.
            FileUtils.deleteFile(SDKExtraUtils.SDK_USER_DIR, true);
            deleteOnExitRec(SDKExtraUtils.SDK_USER_DIR);

        } catch (Exception e) {
            LogManager.log(e);
        }
    }
                
    private void deleteOnExitRec(File file){
        // Absent files are skipped; a directory is registered before its children, recursing
        // through all levels.
        if(! file.exists()){
            return ;
        }
        FileUtils.deleteOnExit(file);
        if(file.isDirectory()){
            for (File f : file.listFiles()){
                deleteOnExitRec(f);
            }
        }
    }

    /** Inherited from ConfigurationLogic */
    public List<WizardComponent> getWizardComponents() {
        // Built once: SearchForJavaAction comes first, then the JDK and destination panel
        // requiring at least JDK 1.6.0.
        if (installComp == null) {
            installComp = new ArrayList<WizardComponent>();
            
            installComp.add(new SearchForJavaAction());
            
            JdkAndDestinationPanel jdp = new JdkAndDestinationPanel();
            jdp.setProperty("minimum.jdk.version", JDK_MIN_VERSION); // NOI18N
            
            installComp.add(jdp);
        }        
        return installComp;
    }


    /** Inherited from ConfigurationLogic Checks if software Java EA is installed
     * and shows dialog which asks to unregister Java EA UIDs.
     */
    
    public boolean doChecks() {
        // checks if the Java EA product "javame-toolkit" is registered
        Version version = Version.getVersion("3.0.0.0.0");
        // Only product javame-toolkit at version 3.0.0.0.0 triggers the dialog, whose yes or no
        // answer becomes the result; otherwise the check passes.
        if (Registry.getInstance().getProduct("javame-toolkit", version) != null) { // NOI18N
            return UiUtils.showYesNoDialog(EA_TITLE, EA_DESCRIPTION, true);
        }
        return true;
    }


    /**
     * Inherited from ConfigurationLogic
     *
     * @return wizard components list for uninstall mode.
     */
    public List<WizardComponent> getUninstallWizardComponents() {
        LogManager.log("Entering getUninstallWizardComponents()");

        LogManager.log("Total products number is " + Registry.getInstance().getProducts(getProduct().getUid()).size());
        
        // Read on each call from the cached properties and used only in the log line and checkbox
        // text below.
        String releaseDir = getSystemProperties().getProperty("release.dir");
        
        if (uninstallComp == null) {
            uninstallComp = new ArrayList<WizardComponent>();
            // Puts the product's minor version into the title, since CHECKPANEL_TEXT_UNINSTALL was
            // built before initStrings and still holds ${short.version}.
            panel.setProperty(WizardComponent.TITLE_PROPERTY, CHECKPANEL_TEXT_UNINSTALL.replace("${short.version}", getProduct().getVersion().toMinor()));
            
            LogManager.log("Adding prompt to erase User Directory "+SDKExtraUtils.SDK_USER_DIR +releaseDir);
            // The checkbox stored under USER_DIR_CHECKBOX_PROPERTY is read back by uninstall to
            // decide whether the work directory is deleted.
            panel.addCheckBox(
                    StringUtils.format(USER_DIR_CHECKBOX_TEXT,
                            SDKExtraUtils.SDK_USER_DIR + File.separator + releaseDir,
                            SoftwareNames.getShortName()),
                    USER_DIR_CHECKBOX_PROPERTY, false, true);
            uninstallComp.add(panel);
        }

        
        return uninstallComp;
    }

    public String getDeviceManagerId() 
    {
        // Null when system.properties has no window_id or could not be loaded.
        return getSystemProperties().getProperty("window_id");
    }

    public SoftwareNames getSoftwareNames() {
        // Resolves the placeholders before the names are handed out.
        initStrings();
        return new SoftwareNames(SHORT_SOFTWARE_NAME, LONG_SOFTWARE_NAME);
    }

    
    /** Inherited from ConfigurationLogic: no installation check is done.
     */
    public String validateInstallation()
    {
        return null;
    }

    /** Returns Java SDK properties. */
    private Properties getSystemProperties() {
        // Loaded once per instance; after an IOException the empty Properties is still cached, so
        // later lookups return null without retrying.
        if (systemProperties == null) {
            Properties prop = new Properties();
            FileInputStream in = null;
            try {
                in = new FileInputStream(getSystemPropertiesFile());
                prop.load(in);
            } catch (IOException ex) {
                LogManager.log("Cannot load system properties");
            } finally {
                NetbeansIntegrationUtils.close(in);
            }
            systemProperties = prop;
        }
        return systemProperties;
    }

    /** File representation of "system.properties" file */
    private File getSystemPropertiesFile() {
        // The relative SYSTEM_PROPERTIES_FILE path is resolved against the product's installation
        // location.
        return new File(getProduct().getInstallationLocation(),
                SYSTEM_PROPERTIES_FILE);
    }

   
    private void initStrings() 
    {
        if (initialized) {
            return;
        }
        // Example: with a minor version of 3.3, a short name of "Toolkit ${short.version}" becomes
        // "Toolkit 3.3", and REG_KEY becomes SOFTWARE\Sample Vendor, Inc.\Toolkit 3.3.
        String version = getProduct().getVersion().toMinor();        
        
        SHORTCUT_LOCATION = SHORTCUT_LOCATION.replace("${short.version}", version);
        SHORT_SOFTWARE_NAME = SHORT_SOFTWARE_NAME.replace("${short.version}", version);
        LONG_SOFTWARE_NAME = LONG_SOFTWARE_NAME.replace("${short.version}", version);

        REG_KEY = "SOFTWARE\\Sample Vendor, Inc.\\" + SHORT_SOFTWARE_NAME;
        // The Run key under REGISTRY_LOCATION, machine-wide or per-user; install stores the device
        // manager's path there as an autorun value.
        RUN_REG_KEY = "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Run";
        
        initialized = true;
    }

}
