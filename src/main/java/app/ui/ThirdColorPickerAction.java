/*
 * Opens a color chooser seeded with the magenta label's background, applies any pick to the label,
 * and saves the label's color in Settings.
 */
package app.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ThirdColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        Color color = JColorChooser.showDialog(null, dialogTitle, MainWindow.magentaLabel.getBackground());
        // When the dialog is cancelled, color is null; the label keeps its color, yet Settings is
        // still rewritten from it.
        if (color != null) {
            MainWindow.magentaLabel.setBackground(color);
        }
        Settings.magentaColor = Settings.toRgb(MainWindow.magentaLabel.getBackground());
    }
}
