package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class FourthColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        MainWindow.yellowLabel.setBackground(JColorChooser.showDialog(null,dialogTitle,MainWindow.yellowLabel.getBackground()));
        Settings.yellowColor = Settings.toRgb(MainWindow.yellowLabel.getBackground());
    }
}
