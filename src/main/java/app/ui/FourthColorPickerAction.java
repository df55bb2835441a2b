/*
 * Lets the user recolor the yellow label through a color chooser, then copies that label's color
 * into Settings via Settings.toRgb.
 */
package app.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class FourthColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        Color color = JColorChooser.showDialog(null,dialogTitle,MainWindow.yellowLabel.getBackground());
        // Cancel yields null and leaves the label alone; Settings is still rewritten from the
        // label's current color.
        if (color != null) {
            MainWindow.yellowLabel.setBackground(color);
        }
        Settings.yellowColor = Settings.toRgb(MainWindow.yellowLabel.getBackground());
    }
}
