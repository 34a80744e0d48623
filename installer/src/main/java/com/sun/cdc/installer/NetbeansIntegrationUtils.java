/*
 * Downloads and silently installs NetBeans into a chosen location, then integrates the SDK into
 * one or more NetBeans installations. The download path runs from
 * downloadAndInstallNetbeansIfNecessary through a temp folder under ide-support, a streamed HTTP
 * download and a silent installer run. Integration reads each installation's netbeans.conf to find
 * the default user directory and stages the SDK's nbm module there with an install_later.xml
 * marker. Cluster registration appends a javamesdk line to netbeans.clusters unless it is already
 * listed. Precondition failures are reported through ErrorManager and thrown as
 * InstallationException, while many copy and write failures are only reported.
 */
package com.sun.cdc.installer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Properties;

import org.netbeans.installer.utils.ErrorManager;
import org.netbeans.installer.utils.LogManager;
import org.netbeans.installer.utils.ResourceUtils;
import org.netbeans.installer.utils.SystemUtils;
import org.netbeans.installer.utils.exceptions.InstallationException;
import org.netbeans.installer.utils.helper.ExecutionResults;
import org.netbeans.installer.utils.progress.Progress;

public class NetbeansIntegrationUtils {
    /**
     * Fixed installer address fetched by downloadNetBeans; the content type and length it returns
     * decide whether the download is accepted.
     */
    static final String NETBEANS_DOWNLOAD_URL =
            "http://download.netbeans.org/netbeans/7.0/final/bundles/netbeans-7.0-ml-windows.exe";

    /**
     * Number of progress steps the installer is divided into; each call to
     * downloadAndInstallNetbeansIfNecessary adds 100 / 8, which is 12 percent in integer division.
     */
    static final int NUMBER_OF_STEPS = 8;


    /**
     * Placeholder that netbeans.conf may put at the start of the user directory value;
     * getNetbeansUserDir replaces it with the real home directory.
     */
    private static final String HOME_TOKEN = "${HOME}";

    /**
     * The target directory must already exist. The progress step is added even when no NetBeans
     * location is given, so skipping the install still advances the bar.
     */
    static void downloadAndInstallNetbeansIfNecessary(String targetDirS,
            Progress progress, String netBeansLocation) throws InstallationException {
        File targetDir = new File(targetDirS);
        failIfDirectoryNotExists(targetDir);
        progress.addPercentage(100 / NUMBER_OF_STEPS);
        if (null != netBeansLocation && netBeansLocation.length() > 0) {
            downloadAndInstallNetbeans(targetDir,
                    netBeansLocation, progress);
        }
    }

    /**
     * The installer file is placed in ide-support/temp under the SDK directory and is then run
     * from that same folder.
     */
    static void downloadAndInstallNetbeans(File javameSdkDir, String netBeansLocation, Progress progress) throws InstallationException {
        LogManager.log("Downloading and installing NetBeans...");
        File temp = createTempDirectoryForNetbeansInstall(javameSdkDir);
        //- download
        File installer = new File(temp, "netbeans.exe");
        // deleteOnExit removes files in reverse order of registration, so the installer is deleted
        // first and the then-empty temp directory can be removed after it.
        temp.deleteOnExit();
        installer.deleteOnExit();
        downloadNetBeans(installer, progress);
        installNetbeans(netBeansLocation, temp, installer, progress);
    }

    /**
     * ide-support must already exist. Only the temp child is created here.
     */
    static File createTempDirectoryForNetbeansInstall(File javameSdkDir) throws InstallationException {
        File ideSupportDir = new File(javameSdkDir, "ide-support");
        failIfDirectoryNotExists(ideSupportDir);
        File temp = new File(ideSupportDir, "temp");
        if (!temp.isDirectory()) {
            // The result of mkdir is not checked here; the following existence check is what
            // rejects a failed creation.
            temp.mkdir();
        }
        failIfDirectoryNotExists(temp);
        return temp;
    }

    /**
     * Runs the downloaded executable with temp as its working directory. The install location is
     * passed as a JVM system property, and a nonzero exit code is turned into
     * InstallationException.
     */
    static void installNetbeans(String netBeansLocation, File temp, File installer, Progress progress) throws InstallationException {
        try {
            LogManager.log("Installing NetBeans...");
            progress.setDetail(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.progress.netbeans.install"));
            ExecutionResults result = SystemUtils.executeCommand(
                    temp,
                    new String[]{
                        installer.getAbsolutePath(),
                        "--silent",
                        "-J-Dnb-base.installation.location=" + netBeansLocation});
            if (0 != result.getErrorCode()) {
                throw new InstallationException("Failed to install NetBeans");
            }
        } catch (IOException ioe) {
            throw new InstallationException("Failed to install NetBeans", ioe);
        }
    }

    /**
     * Logs a critical error before throwing, so the user is notified even if the caller catches
     * the exception. A path that exists but is a plain file fails the second check.
     */
    static void failIfDirectoryNotExists(File directory) throws InstallationException {
        if (!directory.exists()) {
            String msg = "ide-support directory " + directory + " does not exist";
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
        if (!directory.isDirectory()) {
            String msg = "ide-support directory " + directory + " is Not Directory";
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
    }

    /**
     * Same two-stage check as failIfDirectoryNotExists, but this one requires a regular file.
     */
    static void failIfFileNotExists(File file) throws InstallationException {
        if (!file.exists()) {
            String msg = "ide-support directory " + file + " does not exist";
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
        if (!file.isFile()) {
            String msg = "ide-support directory " + file + " is Not File";
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
    }

    /**
     * The nbm file is expected inside the SDK's ide-support folder. Each installation is handled
     * in order, and an exception from getNetbeansUserDir stops the loop for the remaining ones.
     */
    static void integrateIntoNetBeans(String targetDirS, List<File> netBeansDirectories) throws InstallationException {
        File targetDir = new File(targetDirS);
        File ideSupportDir = new File(targetDir, "ide-support");
        File nbm = new File(ideSupportDir, "org-netbeans-modules-javame-integration-nb.nbm");
        for (File netBeansDirectory : netBeansDirectories) {
            addIntegratorInto(nbm, getNetbeansUserDir(netBeansDirectory));
        }
    }

    /**
     * Extracts the user directory from the given NetBeans directory.
     */
    static File getNetbeansUserDir(File netBeansDirectory) throws InstallationException{
        if (!netBeansDirectory.isDirectory()) {
            String msg = netBeansDirectory + "is not a directory";
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
        // The user directory is read from etc/netbeans.conf, which Properties parses as key=value
        // lines.
        File etc = new File(netBeansDirectory, "etc");
        failIfDirectoryNotExists(etc);
        File conf = new File(etc, "netbeans.conf");
        failIfFileNotExists(conf);
        Properties props = new Properties();
        try {
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(new FileInputStream(conf));
                props.load(in);
            } finally {
                if (in != null) {
                    in.close();
                }
            }
        } catch (IOException ex) {
            String msg = "Cannot read Netbeans configuration file " + conf + ": " + ex.getMessage();
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
        String nbUserDir = props.getProperty("netbeans_default_userdir");
        if (nbUserDir == null) {
            String msg = "Cannot detect Netbeans user directory";
            ErrorManager.notifyCritical(msg);
            throw new InstallationException(msg);
        }
        // One leading and one trailing quote character are stripped independently. For example,
        // "${HOME}/.nb" becomes ${HOME}/.nb.
        nbUserDir = nbUserDir.trim();
        if (nbUserDir.startsWith("\"") || nbUserDir.startsWith("'")) {
            nbUserDir = nbUserDir.substring(1);
        }
        if (nbUserDir.endsWith("\"") || nbUserDir.endsWith("'")) {
            nbUserDir = nbUserDir.substring(0, nbUserDir.length() - 1);
        }
        // Windows prefers USERPROFILE and falls back to user.home. A trailing separator is dropped
        // first, so home /home/u/ with ${HOME}/.nb gives /home/u/.nb rather than a doubled slash.
        if (nbUserDir.startsWith(HOME_TOKEN)) {
            String homeDir = null;
            if (SystemUtils.isWindows()) {
                homeDir = System.getenv("USERPROFILE");
            }
            if (homeDir == null) {
                homeDir = System.getProperty("user.home");
            }
            if (homeDir.endsWith("/") || homeDir.endsWith("\\")) {
                homeDir = homeDir.substring(0, homeDir.length() - 1);
            }
            nbUserDir = homeDir + nbUserDir.substring(HOME_TOKEN.length());
        }
        File result = new File(nbUserDir);
        // The directory is created when missing so the staging step can find it. The result of
        // mkdirs is not checked.
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

    /**
     * A non-directory argument is only reported, not thrown. Missing etc or netbeans.clusters
     * still throw through the fail checks.
     */
    static void addClusterInfo(File netBeansDirectory) throws InstallationException {
        if (!netBeansDirectory.isDirectory()) {
            ErrorManager.notifyError("" + netBeansDirectory + "is not a directory");
            return;
        }
        File etc = new File(netBeansDirectory, "etc");
        failIfDirectoryNotExists(etc);
        File clusters = new File(etc, "netbeans.clusters");
        failIfFileNotExists(clusters);
        if (!hasJavamesdkInListOfClusters(clusters)) {
            addJavamesdkIntoListOfClusters(clusters);
        }
    }

    /**
     * Opens the file in append mode and writes a newline first, so the entry cannot join an
     * unterminated last line. Write and close errors are reported rather than thrown.
     */
    static void addJavamesdkIntoListOfClusters(File clusters) throws InstallationException {
        //- add new cluster entry
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(clusters, true));
            writer.newLine();
            writer.append("javamesdk");
            writer.flush();
        } catch (IOException e) {
            ErrorManager.notifyError("Unable to add javamesdk cluster into list of clusters", e);
        } finally {
            try {
                closeIfNotNull(writer);
            } catch (IOException e) {
                ErrorManager.notifyError("Unable to add javamesdk cluster into list of clusters", e);
            }
        }
    }

    /**
     * Matches whole lines exactly with no trimming, so a line with surrounding spaces does not
     * count. If reading fails, the error is reported and false is returned, which makes
     * addClusterInfo append the entry.
     */
    static boolean hasJavamesdkInListOfClusters(File clusters) throws InstallationException {
        //- check whether netbeans.clusters have javamesdk
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(clusters));
            String line;
            while (null != (line = reader.readLine())) {
                if ("javamesdk".equals(line)) {
                    return true;
                }
            }
        } catch (IOException e) {
            ErrorManager.notifyError("Unable to add javamesdk cluster into list of clusters", e);
        } finally {
            // The finally block also closes the reader when the method returns early on a match.
            close(reader);
        }
        return false;
    }

    /**
     * Errors here are reported, not thrown, so a failure for one user directory does not stop
     * integrateIntoNetBeans from moving to the next.
     */
    static void addIntegratorInto(File nbm, File netBeansDirectoryHomeDir) {
        if (!netBeansDirectoryHomeDir.isDirectory()) {
            ErrorManager.notifyError("" + netBeansDirectoryHomeDir + "is not a directory");
            return;
        }
        try {
            File updateDir = createSubDir(netBeansDirectoryHomeDir, "update");
            File downloadDir = createSubDir(updateDir, "download");
            File installLater = new File(downloadDir, "install_later.xml");
            // createNewFile leaves an existing marker file untouched and creates an empty one
            // otherwise.
            installLater.createNewFile();
            copy(nbm, downloadDir);
        } catch (IOException e) {
            ErrorManager.notifyError("Failed to create install_later.xml file", e);
        }
    }

    /**
     * The module keeps its own file name in the download folder. FileOutputStream overwrites any
     * earlier copy.
     */
    static void copy(File nbm, File downloadDir) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(nbm);
            File outputFile = new File(downloadDir, nbm.getName());
            out = new FileOutputStream(outputFile);
            copyFromStreamToStream(new BufferedInputStream(in), out);
        } catch (IOException e) {
            ErrorManager.notifyError("Unable to copy nbm file", e);
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * An existing directory is reused. Only a failed mkdir raises IOException, so the parent must
     * already exist.
     */
    static File createSubDir(File directory, String childName) throws IOException {
        File child = new File(directory, childName);
        if (!child.isDirectory()) {
            if (!child.mkdir()) {
                throw new IOException("failed to create directory " + child);
            }
        }
        return child;
    }

    static void downloadNetBeans(File target, final Progress progress) throws InstallationException {
        progress.setDetail(ResourceUtils.getString(JMESDKConfigurationLogic.class, "install.progress.netbeans.download"));
        InputStream is = null;
        FileOutputStream os = null;
        try {
            URL url = new URL(NETBEANS_DOWNLOAD_URL);
            URLConnection urlConnection = url.openConnection();
            urlConnection.connect();
            String contentType = urlConnection.getContentType();
            int contentLength = urlConnection.getContentLength();
            // Rejects text responses, such as error pages, and responses with unknown length
            // (reported as -1) before anything is written.
            if (contentType.startsWith("text/") || contentLength == -1) {
                throw new IOException("This is not a binary file.");
            }
            is = urlConnection.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // Any earlier file is replaced, so a partial download from a previous run is
            // discarded.
            if (target.exists()) {
                target.delete();
            }
            target.createNewFile();
            os = new FileOutputStream(target);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            copyFromStreamToStream(bis, bos, new CopyNotificationStrategy() {
                private static final int KILO = 1024;
                // Next byte threshold at which the progress detail is updated, starting at 100 kB.
                private int nextLevel = KILO * 100;

                public void copyied(int bytes) {
                    // Each read is at most 32 kB, so one call crosses at most one 100 kB
                    // threshold. For example, after four full reads (131072 bytes) it shows 100kB
                    // and moves the threshold to 204800.
                    if (bytes > nextLevel) {
                        progress.setDetail(ResourceUtils.getString(
                                JMESDKConfigurationLogic.class, "install.progress.netbeans.download")
                                + " "
                                + (nextLevel / KILO)
                                + "kB");
                        nextLevel += KILO * 100;
                    }
                }
            });
            // The finally block closes only the raw stream, so buffered bytes must be flushed
            // before that point.
            bos.flush();
            os.flush();
        } catch (IOException ioe) {
            ErrorManager.notifyError("Unable to download NetBeans", ioe);
            throw new InstallationException("Unable to download NetBeans", ioe);
        } finally {
            close(is);
            close(os);
        }
    }

    /**
     * Uses a 32 kB buffer and passes the running total to the callback after each write. The
     * output is flushed but neither stream is closed; the caller owns both.
     */
    static void copyFromStreamToStream(InputStream bis, OutputStream bos,
            CopyNotificationStrategy strategy) throws IOException {
        byte[] buf = new byte[32 * 1024];
        int totalCopyied = 0;
        while (true) {
            int len = bis.read(buf);
            if (-1 == len) {
                break;
            }
            bos.write(buf, 0, len);
            totalCopyied += len;
            strategy.copyied(totalCopyied);
        }
        bos.flush();
    }

    /**
     * Variant with a no-op callback, used where no progress is shown.
     */
    static void copyFromStreamToStream(InputStream bis, OutputStream bos) throws IOException {
        copyFromStreamToStream(bis, bos, new CopyNotificationStrategy() {
            public void copyied(int bytes) {
            }
        });
    }

    /**
     * Reports close failures instead of throwing, so cleanup in finally blocks can continue with
     * the next stream.
     */
    static void close(Closeable is) {
        try {
            closeIfNotNull(is);
        } catch (IOException e) {
            ErrorManager.notifyError("Unable tu close stream: ", e);
        }
    }

    /**
     * Unlike close, this lets the IOException reach the caller. A null argument is ignored, so
     * streams that never opened can be passed safely.
     */
    static void closeIfNotNull(Closeable is) throws IOException {
        if (null != is) {
            is.close();
        }
    }
}
