/*
 * Toolkit-neutral drop-down whose items come from a list, whose choice lives in a single
 * selection, and whose items a Renderer draws.
 */
package com.daltevex.crossplatform;

import com.daltevex.selection.MutableSingleSelection;

import java.util.List;

public interface CPComboBox<Component, T> extends CPComponent<Component> {
    interface Renderer<Component, T> {
        Component getComponent(T item);
    }

    void setRenderer(Renderer<Component, T> renderer);

    void setModel(MutableSingleSelection<T> selection, List<T> items);
}
