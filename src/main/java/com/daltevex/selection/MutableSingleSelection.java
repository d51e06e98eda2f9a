/*
 * One selected item or none; isActive tells which, and listeners hear of changes.
 */
package com.daltevex.selection;

public interface MutableSingleSelection<T> {
    boolean isActive();

    T getSelected();

    void setSelected(T selected);

    void addSingleSelectionListener(SingleSelectionListener<T> listener);
}
