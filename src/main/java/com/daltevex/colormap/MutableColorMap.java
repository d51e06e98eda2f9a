/*
 * Colour map whose interval, palette, step count, inversion, brightness, saturation, and
 * out-of-range and null colours are all changed through listenable properties.
 */
package com.daltevex.colormap;

import com.daltevex.igraphics.CPColor;
import com.daltevex.interval.MutableInterval;
import com.daltevex.palette.MutablePalette;
import com.daltevex.properties.MutableProperty;

public interface MutableColorMap<Color> extends ColorMap<Color> {
    MutableInterval getInterval();

    MutableProperty<MutablePalette<Color>> paletteProperty();

    /**
     * In SimpleColorMap this flag switches stepping by colorCountProperty on, and the under and
     * over flags likewise decide whether their colours apply.
     */
    MutableProperty<Boolean> colorCountSetProperty();

    MutableProperty<Integer> colorCountProperty();

    MutableProperty<Boolean> invertedProperty();

    MutableProperty<Double> brightnessProperty();

    MutableProperty<Double> saturationProperty();

    MutableProperty<Boolean> underColorSetProperty();

    MutableProperty<CPColor<Color>> underColorProperty();

    MutableProperty<Boolean> overColorSetProperty();

    MutableProperty<CPColor<Color>> overColorProperty();

    MutableProperty<CPColor<Color>> nullColorProperty();
}
