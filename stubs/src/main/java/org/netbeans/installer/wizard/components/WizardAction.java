package org.netbeans.installer.wizard.components;

import org.netbeans.installer.utils.progress.Progress;

/**
 * Stand-in for the installer engine's wizard action: a step that runs without questions of its own.
 */
public abstract class WizardAction extends WizardComponent {
    private final WizardActionUi ui = new WizardActionUi();

    public abstract void execute();

    @Override
    public void show() {
        execute();
    }

    /** Nothing runs in the background here, so there is nothing to stop. */
    public void cancel() {
    }

    public WizardActionUi getWizardUi() {
        return ui;
    }

    /** The action's view; each progress shows its changes on the console itself. */
    public static class WizardActionUi {
        public void setProgress(Progress progress) {
        }
    }
}
