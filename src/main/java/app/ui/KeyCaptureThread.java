/*
 * Off the Swing event thread, this blanks the button's label, then polls Settings.pendingKeyCode
 * every 10 ms until it changes. It then copies the new code into Settings.keyCode and shows its
 * key name on the button. Both label updates go through invokeLater.
 */
package app.ui;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.jnativehook.keyboard.NativeKeyEvent;

class KeyCaptureThread extends Thread {
    private final JButton button;
    private static final String prompt = "";
    final ButtonStartListener owner;

    KeyCaptureThread(ButtonStartListener owner, JButton button) {
        this.owner = owner;
        this.button = button;
    }
    public void run() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SwingUtilities.invokeLater(() -> button.setText(prompt));
        // Waits until another key has been pressed, then stores it
        int lastKey = Settings.pendingKeyCode;
        while (true) {
            if (lastKey != Settings.pendingKeyCode) {
                Settings.keyCode = Settings.pendingKeyCode;
                SwingUtilities.invokeLater(() -> button.setText(NativeKeyEvent.getKeyText(Settings.keyCode)));
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
