/*
 * Lets the user recolor the blue label through a color chooser, then stores that label's color in
 * Settings via Settings.toRgb.
 */
package app.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class SecondColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        Color color = JColorChooser.showDialog(null,dialogTitle,MainWindow.blueLabel.getBackground());
        // Cancel returns null, so the label is unchanged, but Settings is still set from its
        // current color.
        if (color != null) {
            MainWindow.blueLabel.setBackground(color);
        }
        Settings.blueColor = Settings.toRgb(MainWindow.blueLabel.getBackground());
    }
}
