/*
 * Drives a real MainWindow through the Swing event thread and checks the swatches and static
 * Settings fields that its controls update. One window is opened for the whole class, so the tests
 * share it along with the static Settings state. The checkbox test leaves every box unticked
 * again, and a test that starts with them ticked would see the order of values change. The helpers
 * fit together like this: find searches the component tree depth-first, click and choose act on
 * the event thread, and await polls a condition for about ten seconds.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;

import org.jnativehook.keyboard.NativeKeyEvent;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainWindowTest {
    private static MainWindow window;

    /**
     * invokeAndWait builds and shows the window on the event thread before any test starts.
     */
    @BeforeClass
    public static void openWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            window = new MainWindow();
            window.setVisible(true);
        });
    }

    @Test
    public void choosingAColourSetsTheSwatchAndItsSettingAndCancellingKeepsThem() throws Exception {
        String[] captions = {"Pink", "Blue", "Magenta", "Yellow", "Orange"};
        JLabel[] swatches = {MainWindow.pinkLabel, MainWindow.blueLabel, MainWindow.magentaLabel,
                MainWindow.yellowLabel, MainWindow.orangeLabel};
        int[] chosen = new int[captions.length];
        for (int i = 0; i < captions.length; i++) {
            // Each caption gets its own colour; for example, Magenta at i = 2 gets (12, 100, 200),
            // whose toRgb value is 0x0C64C8.
            Color colour = new Color(10 + i, 100, 200);
            choose(captions[i], colour);
            // Cancelling a second dialog must leave both the swatch and the stored setting at the
            // colour chosen just before.
            choose(captions[i], null);
            assertEquals(colour, swatches[i].getBackground());
            chosen[i] = Settings.toRgb(colour);
        }
        int[] stored = {Settings.pinkColor, Settings.blueColor, Settings.magentaColor,
                Settings.yellowColor, Settings.orangeColor};
        // Comparing the arrays as strings avoids assertEquals on int arrays, which compares
        // references, and also prints both arrays when the test fails.
        assertEquals(Arrays.toString(chosen), Arrays.toString(stored));
    }

    @Test
    public void checkBoxesAddAndRemoveTheirValues() throws Exception {
        // The expected lists follow insertion order: the range values go after 0, and removing 0
        // leaves 67 to 74 in place.
        click(JCheckBox.class, "Flag");
        assertTrue(Settings.flagEnabled);
        click(JCheckBox.class, "Value 0");
        assertEquals(List.of(0), Settings.selectedValues);
        click(JCheckBox.class, "Values 67-74");
        assertEquals(List.of(0, 67, 68, 69, 70, 71, 72, 73, 74), Settings.selectedValues);
        click(JCheckBox.class, "Value 0");
        assertEquals(List.of(67, 68, 69, 70, 71, 72, 73, 74), Settings.selectedValues);
        click(JCheckBox.class, "Values 67-74");
        assertEquals(List.of(), Settings.selectedValues);
        click(JCheckBox.class, "Flag");
        assertFalse(Settings.flagEnabled);
    }

    @Test
    public void spinnerSetsItsValue() throws Exception {
        // find with null text returns the first JSpinner; setValue fires the change listener on
        // the event thread before invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> find(window, JSpinner.class, null).setValue(7));
        assertEquals(7, Settings.spinnerValue);
    }

    @Test
    public void hotkeyButtonRecordsTheNextKeyPressed() throws Exception {
        JButton button = find(window, JButton.class, "Record hotkey");
        click(JButton.class, "Record hotkey");
        // An empty caption shows the click has been handled and capture has begun.
        await(() -> button.getText().isEmpty() ? button : null);
        // past the prompt, the capture thread has read the last key once it sleeps in its loop
        await(() -> Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof KeyCaptureThread
                && t.getState() == Thread.State.TIMED_WAITING).findAny().orElse(null));
        // Calls the listener directly on the test thread to stand for the hook, so no real key is
        // needed.
        window.nativeKeyPressed(new NativeKeyEvent(NativeKeyEvent.NATIVE_KEY_PRESSED, 0, 0,
                NativeKeyEvent.VC_F5, NativeKeyEvent.CHAR_UNDEFINED));
        String name = NativeKeyEvent.getKeyText(NativeKeyEvent.VC_F5);
        // The caption changes to the key's name only after the key is recorded, so once it does,
        // keyCode can be checked.
        await(() -> button.getText().equals(name) ? button : null);
        assertEquals(NativeKeyEvent.VC_F5, Settings.keyCode);
    }

    private static void choose(String caption, Color colour) throws Exception {
        CountDownLatch picked = new CountDownLatch(1);
        // The click is posted with invokeLater, and the latch counts down only after doClick
        // returns, so the test thread stays free to find and close the dialog while the click is
        // still running.
        SwingUtilities.invokeLater(() -> {
            find(window, JButton.class, caption).doClick();
            picked.countDown();
        });
        // Returns the first JDialog that is showing, and keeps polling until one appears.
        JDialog dialog = await(() -> {
            for (Window open : Window.getWindows())
                if (open instanceof JDialog && open.isShowing())
                    return (JDialog) open;
            return null;
        });
        SwingUtilities.invokeAndWait(() -> {
            if (colour == null) {
                find(dialog, JButton.class, "Cancel").doClick();
                return;
            }
            find(dialog, JColorChooser.class, null).setColor(colour);
            find(dialog, JButton.class, "OK").doClick();
        });
        // Confirms the click finished within ten seconds after the dialog closed, so its updates
        // are done before the caller asserts.
        assertTrue(picked.await(10, TimeUnit.SECONDS));
    }

    private static void click(Class<? extends AbstractButton> type, String caption) throws Exception {
        SwingUtilities.invokeAndWait(() -> find(window, type, caption).doClick());
    }

    /**
     * 1000 tries with a 10 ms sleep give roughly ten seconds; a null result means the condition is
     * not met yet.
     */
    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            T result = found.get();
            if (result != null)
                return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component child : root.getComponents()) {
            // When text is given, any matching component is assumed to be an AbstractButton,
            // because it is cast to one to read its text.
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText())))
                return type.cast(child);
            if (child instanceof Container) {
                T found = find((Container) child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
