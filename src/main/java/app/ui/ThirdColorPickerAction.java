package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

class ThirdColorPickerAction implements ActionListener {
    private static final String dialogTitle = "";

    public void actionPerformed(ActionEvent e) {
        MainWindow.magentaLabel.setBackground(JColorChooser.showDialog(null, dialogTitle, MainWindow.magentaLabel.getBackground()));
        Settings.magentaColor = Settings.toRgb(MainWindow.magentaLabel.getBackground());
    }
}
