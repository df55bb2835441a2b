/*
 * On each click, starts a new key-capture thread that relabels this button and records the next
 * key pressed.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonStartListener implements ActionListener {
    private final JButton button;

    ButtonStartListener(JButton button) {
        this.button = button;
    }

    public void actionPerformed(ActionEvent e) {
        new KeyCaptureThread(this, button).start();
    }
}
