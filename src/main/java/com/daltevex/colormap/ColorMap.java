/*
 * Maps any value to a colour and lets listeners hear when that mapping changes.
 */
package com.daltevex.colormap;

import com.daltevex.igraphics.CPColor;

public interface ColorMap<Color> {
    CPColor<Color> getColor(Object value);

    void addColorMapListener(ColorMapListener listener);

    void removeColorMapListener(ColorMapListener listener);
}
