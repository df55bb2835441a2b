/*
 * Builds a Swing window of colour swatches with picker buttons, a hotkey recording button, three
 * check boxes and a number spinner, and attaches a listener object to each control. The
 * constructor adds components in pairs to a two-column grid, so each pair shares a row. main shows
 * the window, then registers the JNativeHook global keyboard hook with the window as its key
 * listener. Key presses from that hook only store the raw key code in Settings, and something else
 * must read it from there.
 */
package app.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import org.jnativehook.GlobalScreen;
import org.jnativehook.NativeHookException;
import org.jnativehook.keyboard.NativeKeyEvent;
import org.jnativehook.keyboard.NativeKeyListener;

public class MainWindow extends JFrame implements NativeKeyListener {
    /**
     * Static and package-visible, so other classes in the package can reach the swatches without a
     * window reference; each one starts at the same colour as its Settings default.
     */
    static final JLabel pinkLabel = swatch(Color.PINK);
    static final JLabel blueLabel = swatch(Color.BLUE);
    static final JLabel magentaLabel = swatch(Color.MAGENTA);
    static final JLabel yellowLabel = swatch(Color.YELLOW);
    static final JLabel orangeLabel = swatch(Color.ORANGE);
    static int mode;

    MainWindow() {
        super("Colours");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Zero rows lets the grid grow as needed, with two columns and 4-pixel gaps; each add
        // fills the next cell, so for example the Flag and Value 0 boxes share a row, and the
        // range box shares one with the spinner.
        setLayout(new GridLayout(0, 2, 4, 4));
        addPicker(pinkLabel, "Pink", new ColorPickerAction());
        addPicker(blueLabel, "Blue", new SecondColorPickerAction());
        addPicker(magentaLabel, "Magenta", new ThirdColorPickerAction());
        addPicker(yellowLabel, "Yellow", new FourthColorPickerAction());
        addPicker(orangeLabel, "Orange", new FifthColorPickerAction());
        JButton hotkeyButton = new JButton("Record hotkey");
        hotkeyButton.addActionListener(new ButtonStartListener(hotkeyButton));
        add(new JLabel("Hotkey"));
        add(hotkeyButton);
        JCheckBox flagBox = new JCheckBox("Flag");
        flagBox.addItemListener(new CheckBoxFlagListener(flagBox));
        add(flagBox);
        JCheckBox zeroBox = new JCheckBox("Value 0");
        zeroBox.addItemListener(new ZeroValueToggleListener(zeroBox));
        add(zeroBox);
        JCheckBox rangeBox = new JCheckBox("Values 67-74");
        rangeBox.addItemListener(new RangeToggleListener(rangeBox));
        add(rangeBox);
        // The spinner starts at the current Settings value, has no minimum or maximum (the nulls),
        // and steps by 1.
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(Settings.spinnerValue, null, null, 1));
        spinner.addChangeListener(new SpinnerValueListener(spinner));
        add(spinner);
        // Sizes the frame from the components' preferred sizes, such as the 80x24 swatches.
        pack();
    }

    /**
     * The swatch is added before its button, so the swatch sits in the left column and the button
     * in the right.
     */
    private void addPicker(JLabel label, String caption, ActionListener picker) {
        JButton button = new JButton(caption);
        button.addActionListener(picker);
        add(label);
        add(button);
    }

    private static JLabel swatch(Color color) {
        JLabel label = new JLabel();
        // A JLabel is not opaque by default, so without this its background colour would not be
        // painted.
        label.setOpaque(true);
        label.setBackground(color);
        label.setPreferredSize(new Dimension(80, 24));
        return label;
    }

    /**
     * Called on the hook's own thread rather than the Swing event thread, and for keys pressed in
     * any application; it only writes the volatile field.
     */
    public void nativeKeyPressed(NativeKeyEvent e) {
        Settings.pendingKeyCode = e.getKeyCode();
    }

    public void nativeKeyReleased(NativeKeyEvent e) {
    }

    public void nativeKeyTyped(NativeKeyEvent e) {
    }

    public static void main(String[] args) {
        MainWindow window = new MainWindow();
        window.setVisible(true);
        try {
            // If registration fails, the stack trace is printed and the window stays open, but no
            // key codes are stored.
            GlobalScreen.registerNativeHook();
            GlobalScreen.addNativeKeyListener(window);
        } catch (NativeHookException e) {
            e.printStackTrace();
        }
    }
}
