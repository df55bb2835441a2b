/*
 * Adds 0 to Settings.selectedValues when the check box is checked, and removes it when the box is
 * cleared.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class ZeroValueToggleListener implements ItemListener {
    private final JCheckBox checkBox;

    ZeroValueToggleListener(JCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public void itemStateChanged(ItemEvent e) {
        if (checkBox.isSelected()) {
            Settings.selectedValues.add(0);
        } else {
            // Boxing 0 makes remove drop the value 0 rather than whatever element sits at position
            // 0.
            Settings.selectedValues.remove(new Integer(0));
        }
    }
}
