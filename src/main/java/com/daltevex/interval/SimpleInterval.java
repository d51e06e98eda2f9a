/*
 * Interval whose start and end are two separate properties; nothing keeps the start below the end.
 */
package com.daltevex.interval;

import com.daltevex.properties.*;

public class SimpleInterval implements MutableInterval {
    private final SimpleProperty<Double> start;
    private final SimpleProperty<Double> end;

    public SimpleInterval(double start, double end) {
        this.start = new SimpleProperty<Double>(start);
        this.end = new SimpleProperty<Double>(end);
    }

    @Override
    public double getStart() {
        return start.getValue();
    }

    @Override
    public void setStart(double start) {
        this.start.setValue(start);
    }

    @Override
    public double getEnd() {
        return end.getValue();
    }

    @Override
    public void setEnd(double end) {
        this.end.setValue(end);
    }

    @Override
    public void addPropertyListener(PropertyListener listener) {
        // The listener joins both properties, so it fires on a change to either end and twice when
        // both change.
        start.addPropertyListener(listener);
        end.addPropertyListener(listener);
    }
}
