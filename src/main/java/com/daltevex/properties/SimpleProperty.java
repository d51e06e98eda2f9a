/*
 * Stores a value and calls its listeners, in registration order, only when a value is set that
 * differs from the stored one.
 */
package com.daltevex.properties;

import java.util.*;

public class SimpleProperty<T> implements MutableProperty<T> {
    private final List<PropertyListener> listeners = new ArrayList<PropertyListener>();
    private T value;

    public SimpleProperty(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        // Null-safe comparison by equals: setting null twice, or an equal value, stores nothing
        // and notifies nobody.
        if (value == null ? this.value != null : !value.equals(this.value)) {
            this.value = value;
            for (PropertyListener listener : listeners) {
                listener.propertyChanged();
            }
        }
    }

    @Override
    public void addPropertyListener(PropertyListener listener) {
        listeners.add(listener);
    }
}
