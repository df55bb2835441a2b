/*
 * Opens a color chooser seeded with the orange label's background, applies any pick to the label,
 * and stores the label's color in Settings.
 */
package app.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class FifthColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        Color color = JColorChooser.showDialog(null,dialogTitle,MainWindow.orangeLabel.getBackground());
        // A cancelled dialog gives null; the label stays as it was, but the setting is refreshed
        // from it anyway.
        if (color != null) {
            MainWindow.orangeLabel.setBackground(color);
        }
        Settings.orangeColor = Settings.toRgb(MainWindow.orangeLabel.getBackground());
    }
}
