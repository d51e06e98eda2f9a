/*
 * Palette colours, read by a fraction along the palette or by index.
 */
package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;

public interface MutablePalette<Color> {
    CPColor<Color> getColor(double fraction);

    int getColorCount();

    CPColor<Color> getColorAt(int index);
}
