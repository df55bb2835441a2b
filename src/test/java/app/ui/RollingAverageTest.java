/*
 * Checks RollingAverage against a worked sequence, with a window of 3 prefilled with 6.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RollingAverageTest {
    @Test
    public void averagesTheLastValuesAndOverwritesTheOldest() {
        RollingAverage average = new RollingAverage(3, 6);
        assertEquals(6, average.average(), 0);
        average.add(3);
        // 3 replaces one 6, leaving 3, 6 and 6, whose mean is 5.
        assertEquals(5, average.average(), 0);
        average.add(9);
        average.add(12);
        assertEquals(8, average.average(), 0);
        average.add(15);
        // 15 overwrites the oldest value, 3, leaving 9, 12 and 15, whose mean is 12.
        assertEquals(12, average.average(), 0);
    }
}
