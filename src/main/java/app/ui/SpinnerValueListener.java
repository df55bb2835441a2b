/*
 * Copies the spinner's current value into Settings.spinnerValue on every change. The cast assumes
 * the spinner model holds Integer values.
 */
package app.ui;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinnerValueListener implements ChangeListener {
    private final JSpinner spinner;

    SpinnerValueListener(JSpinner spinner) {
        this.spinner = spinner;
    }

    public void stateChanged(ChangeEvent e) {
        Settings.spinnerValue = (Integer) spinner.getModel().getValue();
    }
}
