/*
 * Keeps Settings.selectedValues in step with a check box by adding or removing one fixed block of
 * eight integers at once.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

class RangeToggleListener implements ItemListener {
    private final JCheckBox checkBox;

    RangeToggleListener(JCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * The increment sits in each loop's update clause, so i runs 67 through 74. The Integer
     * wrapper makes remove act on the value, never on a list index.
     */
    public void itemStateChanged(ItemEvent e) {
        // Adds or removes the values 67 to 74
        if (checkBox.isSelected())
            for (int i = 67; i < 75; Settings.selectedValues.add(i++)) ;
        else
            for (int i = 67; i < 75; Settings.selectedValues.remove(new Integer(i++))) ;
    }
}
