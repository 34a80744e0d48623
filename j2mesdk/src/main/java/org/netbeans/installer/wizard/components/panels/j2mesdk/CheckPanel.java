package org.netbeans.installer.wizard.components.panels.j2mesdk;

import java.util.LinkedHashMap;
import java.util.Map;

import org.netbeans.installer.utils.UiUtils;
import org.netbeans.installer.wizard.components.WizardComponent;

/**
 * A wizard page with a text, a description and checkboxes; each enabled checkbox is asked on the
 * console, its value as the default.
 */
public class CheckPanel extends WizardComponent {
    private final Map<String, CheckBox> checkBoxes = new LinkedHashMap<String, CheckBox>();

    public CheckPanel(String text, String description) {
        setProperty(TITLE_PROPERTY, text);
        setProperty(DESCRIPTION_PROPERTY, description);
    }

    public void addCheckBox(String text, String property, boolean value, boolean enabled) {
        checkBoxes.put(property, new CheckBox(text, value, enabled));
    }

    /** The value chosen for the checkbox of this property; false when there is none. */
    public boolean getCheckBoxValue(String property) {
        CheckBox checkBox = checkBoxes.get(property);
        return checkBox != null && checkBox.value;
    }

    @Override
    public void show() {
        System.out.println(getProperty(TITLE_PROPERTY));
        System.out.println(getProperty(DESCRIPTION_PROPERTY));
        for (CheckBox checkBox : checkBoxes.values()) {
            if (checkBox.enabled) {
                String answer = UiUtils.ask(checkBox.text + " (y/n)", checkBox.value ? "y" : "n");
                if (answer != null) {
                    checkBox.value = answer.toLowerCase().startsWith("y");
                }
            }
        }
    }

    private static class CheckBox {
        private final String text;
        private final boolean enabled;
        private boolean value;

        CheckBox(String text, boolean value, boolean enabled) {
            this.text = text;
            this.value = value;
            this.enabled = enabled;
        }
    }
}
