package org.netbeans.installer.utils.progress;

/**
 * Stand-in for the installer engine's progress: each change is shown on the console.
 */
public class Progress {
    public static final int START = 0;
    public static final int COMPLETE = 100;

    protected String title;
    private int percentage = START;

    public void setTitle(String title) {
        this.title = title;
        show(title);
    }

    public void setDetail(String detail) {
        show(detail);
    }

    public void setPercentage(int percentage) {
        if (this.percentage != Math.min(percentage, COMPLETE)) {
            this.percentage = Math.min(percentage, COMPLETE);
            show(title);
        }
    }

    public void addPercentage(int addition) {
        setPercentage(percentage + addition);
    }

    /**
     * Keeps no canceled flag, unlike the engine's Progress, which records it so callers can read
     * it back through isCanceled.
     */
    public void setCanceled(boolean canceled) {
        if (canceled) {
            show(title + ": canceled");
        }
    }

    private void show(String text) {
        if (text != null && text.length() > 0) {
            System.out.println(String.format("[%3d%%] %s", percentage, text));
        }
    }
}
