/*
 * Iterates over rows and gives each one a colour. For every column it offers a replaceable current
 * colour map, categorical, custom and predefined maps, a bounded interval, a number format,
 * numeric limits and a type. A single selection holds one chosen column, and an active flag
 * switches the mapping on and off.
 */
package com.daltevex.colormapping;

import com.daltevex.colormap.*;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.CPColor;
import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.selection.MutableSingleSelection;

public interface MutableColorMapping<Color, R, C> extends Iterable<R> {
    boolean isActive();

    void setActive(boolean active);

    CPColor<Color> getColor(R row);

    MutableSingleSelection<C> getColorSelection();

    MutableColorMap<Color> getCurrentColorMap(C column);

    void setCurrentColorMap(C column, MutableColorMap<Color> colorMap);

    MutableColorMap<Color> getCategoricalColorMap(C column);

    MutableColorMap<Color> getCustomColorMap(C column);

    MutableColorMap<Color> getPredefinedColorMap(C column);

    MutableBoundedInterval getCurrentBoundedInterval(C column);

    CPFormat getFormat(C column);

    Number getNumericMin(C column);

    Number getNumericMax(C column);

    Class getType(C column);

    void addColorMappingListener(ColorMapListener listener);
}
