package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class SecondColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        MainWindow.blueLabel.setBackground(JColorChooser.showDialog(null,dialogTitle,MainWindow.blueLabel.getBackground()));
        Settings.blueColor = Settings.toRgb(MainWindow.blueLabel.getBackground());
    }
}
