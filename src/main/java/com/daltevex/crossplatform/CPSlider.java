/*
 * Toolkit-neutral slider with a settable range, whose position is bound to a double property.
 */
package com.daltevex.crossplatform;

import com.daltevex.properties.MutableProperty;

public interface CPSlider<Component> extends CPComponent<Component> {
    void setMinimum(double minimum);

    void setMaximum(double maximum);

    void setProperty(MutableProperty<Double> property);
}
