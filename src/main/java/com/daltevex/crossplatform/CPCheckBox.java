/*
 * Toolkit-neutral check box bound in both directions to a boolean property.
 */
package com.daltevex.crossplatform;

import com.daltevex.properties.MutableProperty;

public interface CPCheckBox<Component> extends CPComponent<Component> {
    void setProperty(MutableProperty<Boolean> property);
}
