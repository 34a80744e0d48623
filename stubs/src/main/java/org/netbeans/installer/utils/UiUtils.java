package org.netbeans.installer.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.netbeans.installer.utils.helper.ExecutionMode;

/**
 * Stand-in for the installer engine's dialogs: questions asked on the console and answered on
 * standard input. One reader serves every question, so answers typed ahead are not lost.
 */
public class UiUtils {
    private static InputStream in;
    private static BufferedReader reader;

    public static boolean showYesNoDialog(String title, String message) {
        return showYesNoDialog(title, message, true);
    }

    /** Asks until y or n is answered; in silent mode, or when input has ended, the default. */
    public static boolean showYesNoDialog(String title, String message, boolean silentDefault) {
        if (ExecutionMode.getCurrentExecutionMode() == ExecutionMode.SILENT) {
            return silentDefault;
        }
        System.out.println(title);
        while (true) {
            String answer = ask(message + " (y/n)", "");
            if (answer == null) {
                return silentDefault;
            }
            if (answer.equalsIgnoreCase("y") || answer.equalsIgnoreCase("yes")) {
                return true;
            }
            if (answer.equalsIgnoreCase("n") || answer.equalsIgnoreCase("no")) {
                return false;
            }
        }
    }

    /**
     * Asks one question; an empty answer takes the default. Returns null when input has ended, as
     * nobody is left to answer.
     */
    public static synchronized String ask(String question, String defaultAnswer) {
        System.out.print(question + (defaultAnswer.length() == 0 ? "" : " [" + defaultAnswer + "]") + ": ");
        System.out.flush();
        if (in != System.in) {
            in = System.in;
            reader = new BufferedReader(new InputStreamReader(in));
        }
        String answer;
        try {
            answer = reader.readLine();
        } catch (IOException e) {
            LogManager.log(e);
            answer = null;
        }
        if (answer == null || answer.trim().length() == 0) {
            return answer == null ? null : defaultAnswer;
        }
        return answer.trim();
    }
}
