/*
 * Builds three starter palettes, each tagged sequential, diverging or qualitative. The constructor
 * calls add once per palette. add turns packed 0xRRGGBB integers into opaque colours and wraps
 * them in a CustomPalette that either ramps between them or shows them as bands. Entries keep
 * insertion order, so index 2 is the eight-colour band set.
 */
package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;

import java.util.*;

public class PaletteFactory<Color> {
    public enum Type { SEQUENTIAL, DIVERGING, QUALITATIVE }

    public static class Entry<Color> {
        private final Type type;
        private final MutablePalette<Color> palette;

        Entry(Type type, MutablePalette<Color> palette) {
            this.type = type;
            this.palette = palette;
        }

        public Type getType() {
            return type;
        }

        public MutablePalette<Color> getPalette() {
            return palette;
        }
    }

    private final List<Entry<Color>> entries = new ArrayList<Entry<Color>>();

    public PaletteFactory() {
        add(Type.SEQUENTIAL, CustomPalette.Mode.Ramps, 0x440154, 0x31688e, 0x35b779, 0xfde725);
        add(Type.DIVERGING, CustomPalette.Mode.Ramps, 0x2166ac, 0xf7f7f7, 0xb2182b);
        add(Type.QUALITATIVE, CustomPalette.Mode.Bands, 0xe41a1c, 0x377eb8, 0x4daf4a, 0x984ea3, 0xff7f00, 0xffff33, 0xa65628, 0xf781bf);
    }

    private void add(Type type, CustomPalette.Mode mode, int... rgbs) {
        List<CPColor<Color>> colors = new ArrayList<CPColor<Color>>();
        for (int rgb : rgbs) {
            // Red is shifted out without a mask, so each value must fit in 24 bits; alpha is
            // always 255.
            colors.add(new CPColor<Color>(rgb >> 16, rgb >> 8 & 255, rgb & 255, 255));
        }
        entries.add(new Entry<Color>(type, new CustomPalette<Color>(mode, colors)));
    }

    public List<Entry<Color>> getEntries() {
        // Returns the internal list itself, not a copy.
        return entries;
    }
}
