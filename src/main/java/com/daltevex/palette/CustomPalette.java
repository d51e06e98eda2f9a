/*
 * Palette over a fixed list of colours. Ramps blends linearly between neighbouring colours, and
 * Bands splits the range into equal bands of solid colour.
 */
package com.daltevex.palette;

import com.daltevex.igraphics.CPColor;

import java.util.List;

public class CustomPalette<Color> implements MutablePalette<Color> {
    public enum Mode { Ramps, Bands }

    private final Mode mode;
    private final List<CPColor<Color>> colors;

    public CustomPalette(Mode mode, List<CPColor<Color>> colors) {
        this.mode = mode;
        this.colors = colors;
    }

    @Override
    public CPColor<Color> getColor(double fraction) {
        int last = colors.size() - 1;
        // The fraction is clamped to 0..1 and scaled. With three colours, Ramps maps 0.75 to 1.5,
        // halfway between colours 1 and 2, and Bands maps 0.5 to 1.5, which is band 1.
        double x = Math.max(0, Math.min(1, fraction)) * (mode == Mode.Ramps ? last : last + 1);
        // Under Bands, fraction 1 scales to 3, so it is pulled back to the last colour.
        int index = Math.min((int) x, last);
        if (mode == Mode.Bands || index == last) return colors.get(index);
        CPColor<Color> a = colors.get(index);
        CPColor<Color> b = colors.get(index + 1);
        double t = x - index;
        return new CPColor<Color>(mix(a.red, b.red, t), mix(a.green, b.green, t), mix(a.blue, b.blue, t), mix(a.alpha, b.alpha, t));
    }

    private static int mix(int a, int b, double t) {
        return (int) Math.round(a + (b - a) * t);
    }

    @Override
    public int getColorCount() {
        return colors.size();
    }

    @Override
    public CPColor<Color> getColorAt(int index) {
        return colors.get(index);
    }
}
