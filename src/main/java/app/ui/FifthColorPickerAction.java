package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class FifthColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        MainWindow.orangeLabel.setBackground(JColorChooser.showDialog(null,dialogTitle,MainWindow.orangeLabel.getBackground()));
        Settings.orangeColor = Settings.toRgb(MainWindow.orangeLabel.getBackground());
    }
}
