/*
 * Presents one end of an interval, chosen by Value, as a Double property so that property-bound
 * controls can edit it.
 */
package com.daltevex.interval.adapter;

import com.daltevex.interval.MutableInterval;
import com.daltevex.properties.*;

public class IntervalProperty implements MutableProperty<Double> {
    public enum Value { Start, End }

    private final MutableInterval interval;
    private final Value value;

    public IntervalProperty(MutableInterval interval, Value value) {
        this.interval = interval;
        this.value = value;
    }

    @Override
    public Double getValue() {
        return value == Value.Start ? interval.getStart() : interval.getEnd();
    }

    @Override
    public void setValue(Double value) {
        if (this.value == Value.Start) interval.setStart(value);
        else interval.setEnd(value);
    }

    @Override
    public void addPropertyListener(PropertyListener listener) {
        // Listeners go to the whole interval, so with SimpleInterval an adapter for Start also
        // fires when only the end changes.
        interval.addPropertyListener(listener);
    }
}
