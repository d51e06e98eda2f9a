/*
 * Interval edited by start and width, with limits set through setMinMax.
 */
package com.daltevex.interval;

public interface MutableBoundedInterval {
    void setMinMax(double min, double max);

    void setValue(double start, double width);
}
