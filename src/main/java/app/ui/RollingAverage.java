/*
 * Fixed-size circular buffer: add overwrites slots in turn, wrapping to 0, and average is the mean
 * of every slot, including start values not yet replaced.
 */
package app.ui;

public class RollingAverage {
    private final double[] values;
    private int index;

    /**
     * Example: with size 4 and start 0, a single add(8) makes average return 8/4 = 2.
     */
    public RollingAverage(int size, double startValue) {
        values = new double[size];
        for (int i = 0; i < values.length; values[i++] = startValue) ;
        index = 0;
    }

    public void add(double value) {
        values[index++] = value;
        index = (index == values.length) ? 0 : index;
    }

    public double average() {
        double result = 0;
        for (int i = 0; i < values.length; result += values[i++]) ;
        return result / values.length;
    }
}
