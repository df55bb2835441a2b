/*
 * Lets the user recolor the pink label through a color chooser, then saves that label's color into
 * Settings via Settings.toRgb.
 */
package app.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        Color color = JColorChooser.showDialog(null,dialogTitle,MainWindow.pinkLabel.getBackground());
        // Cancel returns null, so the label keeps its color, yet Settings is still rewritten from
        // it.
        if (color != null) {
            MainWindow.pinkLabel.setBackground(color);
        }
        Settings.pinkColor = Settings.toRgb(MainWindow.pinkLabel.getBackground());
    }
}
