/*
 * A selection backed by its own property that starts as null, so it is inactive.
 */
package com.daltevex.selection.implementation;

import com.daltevex.properties.SimpleProperty;

public class SimpleSingleSelection<T> extends PropertySingleSelection<T> {
    public SimpleSingleSelection() {
        super(new SimpleProperty<T>(null));
    }
}
