/*
 * Edits a wrapped interval by start and width, turning the width into an end.
 */
package com.daltevex.interval;

public class SimpleBoundedInterval implements MutableBoundedInterval {
    private final MutableInterval interval;
    private double min;
    private double max;

    public SimpleBoundedInterval(MutableInterval interval, double min, double max) {
        this.interval = interval;
        setMinMax(min, max);
    }

    @Override
    public void setMinMax(double min, double max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public void setValue(double start, double width) {
        interval.setStart(start);
        // Start is set first, so listeners fire twice and the first call sees the old end. Start 2
        // with width 3 gives end 5.
        interval.setEnd(start + width);
    }
}
