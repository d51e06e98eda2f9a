/*
 * Base for toolkit-neutral editors that present a colour map; subclasses receive the map with its
 * numeric range and a number format through setColorMap and keep them in the protected fields.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.MutableColorMap;
import com.daltevex.crossplatform.CPComponent;
import com.daltevex.format.CPFormat;

public abstract class AbstractPredefinedColorMapEditor<Component, Color> implements CPComponent<Component> {
    protected MutableColorMap<Color> colorMap;
    protected Number min;
    protected Number max;
    protected CPFormat format;

    public abstract void setColorMap(MutableColorMap<Color> colorMap, Number min, Number max, CPFormat format);
}
