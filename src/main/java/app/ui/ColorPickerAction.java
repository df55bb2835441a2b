package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        MainWindow.pinkLabel.setBackground(JColorChooser.showDialog(null,dialogTitle,MainWindow.pinkLabel.getBackground()));
        Settings.pinkColor = Settings.toRgb(MainWindow.pinkLabel.getBackground());
    }
}
