package org.netbeans.installer.wizard;

import java.util.List;

import org.netbeans.installer.wizard.components.WizardComponent;

/**
 * Stand-in for the installer engine's wizard: it runs its components in turn on the console,
 * until one of them closes it.
 */
public class Wizard {
    private final FinishHandler finishHandler;
    private boolean closed;

    public Wizard(FinishHandler finishHandler) {
        this.finishHandler = finishHandler;
    }

    public FinishHandler getFinishHandler() {
        return finishHandler;
    }

    public void close() {
        closed = true;
    }

    /** Runs the components; false when the wizard is closed. */
    public boolean run(List<? extends WizardComponent> components) {
        for (WizardComponent component : components) {
            if (closed) {
                break;
            }
            component.setWizard(this);
            component.initialize();
            component.show();
        }
        return !closed;
    }
}
