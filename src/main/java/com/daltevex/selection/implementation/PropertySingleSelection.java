/*
 * Adapts a MutableProperty into a single selection: the property holds the selected item, with
 * null meaning none, and reads and writes go straight to it.
 */
package com.daltevex.selection.implementation;

import com.daltevex.properties.*;
import com.daltevex.selection.*;

public class PropertySingleSelection<T> implements MutableSingleSelection<T> {
    private final MutableProperty<T> property;

    public PropertySingleSelection(MutableProperty<T> property) {
        this.property = property;
    }

    @Override
    public boolean isActive() {
        return property.getValue() != null;
    }

    @Override
    public T getSelected() {
        return property.getValue();
    }

    @Override
    public void setSelected(T selected) {
        property.setValue(selected);
    }

    @Override
    public void addSingleSelectionListener(final SingleSelectionListener<T> listener) {
        property.addPropertyListener(new PropertyListener() {
            @Override
            public final void propertyChanged() {
                // The event's source is this selection, not the property, so handlers can call
                // getSelected on it.
                listener.selectionChanged(new SingleSelectionEvent<T>(PropertySingleSelection.this));
            }
        });
    }
}
