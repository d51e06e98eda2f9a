/*
 * Toolkit-neutral number spinner that can be set directly or bound to a property, and shown with a
 * number format.
 */
package com.daltevex.crossplatform;

import com.daltevex.format.CPFormat;
import com.daltevex.properties.MutableProperty;

public interface CPSpinner<Component, T> extends CPComponent<Component> {
    void setValue(T value);

    void setProperty(MutableProperty<T> property);

    void setFormat(CPFormat format);
}
