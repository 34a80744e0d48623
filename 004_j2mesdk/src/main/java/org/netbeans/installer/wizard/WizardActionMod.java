package org.netbeans.installer.wizard;

import org.netbeans.installer.wizard.components.WizardAction;

/**
 * The engine's WizardAction under the name the SDK's actions use.
 */
public abstract class WizardActionMod extends WizardAction {
}
