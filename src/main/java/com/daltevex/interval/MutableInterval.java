/*
 * Editable start and end pair whose listeners hear about changes to either end.
 */
package com.daltevex.interval;

import com.daltevex.properties.PropertyListener;

public interface MutableInterval {
    double getStart();

    void setStart(double start);

    double getEnd();

    void setEnd(double end);

    void addPropertyListener(PropertyListener listener);
}
