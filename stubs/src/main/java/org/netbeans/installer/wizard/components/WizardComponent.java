package org.netbeans.installer.wizard.components;

import java.util.HashMap;
import java.util.Map;

import org.netbeans.installer.wizard.Wizard;

/**
 * Stand-in for the installer engine's wizard component: a page or an action that the wizard shows
 * in turn.
 */
public abstract class WizardComponent {
    public static final String TITLE_PROPERTY = "title";
    public static final String DESCRIPTION_PROPERTY = "description";

    private final Map<String, String> properties = new HashMap<String, String>();
    private Wizard wizard;

    public String getProperty(String name) {
        return properties.get(name);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public Wizard getWizard() {
        return wizard;
    }

    public void setWizard(Wizard wizard) {
        this.wizard = wizard;
    }

    public void initialize() {
    }

    /** Shows the component on the console: a page asks its questions, an action runs. */
    public abstract void show();
}
