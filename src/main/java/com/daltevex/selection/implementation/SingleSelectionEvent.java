/*
 * Carries only its source; handlers read the new state from it.
 */
package com.daltevex.selection.implementation;

import java.util.EventObject;

public class SingleSelectionEvent<T> extends EventObject {
    public SingleSelectionEvent(Object source) {
        super(source);
    }
}
