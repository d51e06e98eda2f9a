/*
 * Builds SimpleColorMap instances over a palette taken from this factory's own PaletteFactory.
 * Numeric maps span the given minimum and maximum, either smoothly or in steps. Qualitative maps
 * span category indices instead.
 */
package com.daltevex.colormap;

import com.daltevex.colormap.implementation.SimpleColorMap;
import com.daltevex.palette.*;

import java.util.List;

public class ColorMapFactory<Color> {
    private final PaletteFactory<Color> paletteFactory = new PaletteFactory<Color>();

    public PaletteFactory<Color> getPaletteFactory() {
        return paletteFactory;
    }

    public MutableColorMap<Color> createAutoContinuousColorMap(Number min, Number max) {
        return new SimpleColorMap<Color>(palette(false), min.doubleValue(), max.doubleValue(), false, null);
    }

    public MutableColorMap<Color> createAutoSegmentedColorMap(Number min, Number max) {
        return new SimpleColorMap<Color>(palette(false), min.doubleValue(), max.doubleValue(), true, null);
    }

    public MutableColorMap<Color> createQualitativeColorMap(List<?> categories) {
        // Categories map to the indices 0 to size minus one, so three categories give the interval
        // 0 to 2.
        return new SimpleColorMap<Color>(palette(true), 0, categories.size() - 1, false, categories);
    }

    /**
     * Qualitative maps use entry 2 of the factory's list, and all other maps use entry 0.
     */
    private MutablePalette<Color> palette(boolean qualitative) {
        return paletteFactory.getEntries().get(qualitative ? 2 : 0).getPalette();
    }
}
