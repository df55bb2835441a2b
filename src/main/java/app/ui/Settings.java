/*
 * Holds the shared state for the package as static fields that listeners write and other code
 * reads; colours are kept as 24-bit RGB integers.
 */
package app.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

class Settings {
    static boolean flagEnabled;
    static boolean countingEnabled;
    static int pinkColor = toRgb(Color.PINK);
    static int blueColor = toRgb(Color.BLUE);
    static int magentaColor = toRgb(Color.MAGENTA);
    static int yellowColor = toRgb(Color.YELLOW);
    static int orangeColor = toRgb(Color.ORANGE);
    static final List<Integer> selectedValues = new ArrayList<>();
    static int spinnerValue;
    /**
     * Volatile because the native hook thread writes it while other threads read it.
     */
    static volatile int pendingKeyCode;
    static int keyCode;

    /**
     * Masks off the alpha byte, so opaque pink 0xFFFFAFAF becomes 0xFFAFAF.
     */
    static int toRgb(Color color) {
        return color.getRGB() & 0xFFFFFF;
    }
}
