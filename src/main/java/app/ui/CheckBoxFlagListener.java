/*
 * Mirrors the check box's selection into the shared Settings.flagEnabled field on every item state
 * change, so selected means true.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class CheckBoxFlagListener implements ItemListener {
    private final JCheckBox checkBox;

    CheckBoxFlagListener(JCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public void itemStateChanged(ItemEvent e) {
        Settings.flagEnabled = checkBox.isSelected();
    }
}
