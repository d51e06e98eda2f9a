/*
 * Turns values into colours by one of two paths fixed at construction. With a categories list, a
 * value's index in the list picks a palette colour. Otherwise a number becomes a fraction of the
 * interval, which may be stepped and inverted, and the palette is looked up at that fraction. Both
 * paths then apply the brightness and saturation shifts. Every property and the interval report to
 * this map, which forwards one event to each ColorMapListener.
 */
package com.daltevex.colormap.implementation;

import com.daltevex.colormap.*;
import com.daltevex.igraphics.CPColor;
import com.daltevex.interval.*;
import com.daltevex.palette.MutablePalette;
import com.daltevex.properties.*;

import java.util.*;

/** Continuous, segmented (steps on), or categorical: a category has the palette colour at its index. */
public class SimpleColorMap<Color> implements MutableColorMap<Color>, PropertyListener {
    /**
     * Listeners are called in registration order; adding or removing one during notification makes
     * the iteration throw ConcurrentModificationException.
     */
    private final List<ColorMapListener> listeners = new ArrayList<ColorMapListener>();
    private final MutableInterval interval;
    private final List<?> categories;
    private final MutableProperty<MutablePalette<Color>> palette;
    private final MutableProperty<Boolean> colorCountSet;
    private final MutableProperty<Integer> colorCount = property(5);
    private final MutableProperty<Boolean> inverted = property(false);
    private final MutableProperty<Double> brightness = property(0.0);
    private final MutableProperty<Double> saturation = property(0.0);
    private final MutableProperty<Boolean> underColorSet = property(false);
    private final MutableProperty<CPColor<Color>> underColor = property(new CPColor<Color>(0, 0, 0, 255));
    private final MutableProperty<Boolean> overColorSet = property(false);
    private final MutableProperty<CPColor<Color>> overColor = property(new CPColor<Color>(255, 255, 255, 255));
    private final MutableProperty<CPColor<Color>> nullColor = property(new CPColor<Color>(128, 128, 128, 255));

    public SimpleColorMap(MutablePalette<Color> palette, double start, double end, boolean steps, List<?> categories) {
        this.palette = property(palette);
        this.colorCountSet = property(steps);
        this.interval = new SimpleInterval(start, end);
        this.categories = categories;
        interval.addPropertyListener(this);
    }

    /**
     * Wraps the value in a SimpleProperty and subscribes this map to it, so every setting made
     * through one of these properties reaches propertyChanged.
     */
    private <T> MutableProperty<T> property(T value) {
        MutableProperty<T> property = new SimpleProperty<T>(value);
        property.addPropertyListener(this);
        return property;
    }

    @Override
    public void propertyChanged() {
        for (ColorMapListener listener : listeners) {
            listener.colorMapChanged(new ColorMapEvent(this));
        }
    }

    @Override
    public CPColor<Color> getColor(Object value) {
        // Null is tested first, so it gets nullColor even when null is one of the categories.
        if (value == null) return nullColor.getValue();
        MutablePalette<Color> palette = this.palette.getValue();
        if (categories != null) {
            int index = categories.indexOf(value);
            // A value not in the list gets nullColor. Indices past the palette wrap, so with five
            // palette colours, category 6 uses colour 1.
            return index < 0 ? nullColor.getValue() : adjust(palette.getColorAt(index % palette.getColorCount()));
        }
        double x = ((Number) value).doubleValue();
        double start = interval.getStart();
        double end = interval.getEnd();
        // The out-of-range colours apply only when their flag is set; otherwise the fraction falls
        // below 0 or above 1 and goes to the palette as it is.
        if (x < start && underColorSet.getValue()) return underColor.getValue();
        if (x > end && overColorSet.getValue()) return overColor.getValue();
        // A zero-width interval maps every value to fraction 0 instead of dividing by zero.
        double fraction = end == start ? 0 : (x - start) / (end - start);
        int count = colorCount.getValue();
        // Stepping snaps to count evenly spaced levels. With count 5, fraction 0.55 gives
        // floor(2.75) = 2, so 2/4 = 0.5. Fraction 1 gives 5, capped at 4, so 1. A count of one or
        // less always yields 0.
        if (colorCountSet.getValue()) fraction = count > 1 ? Math.min(Math.floor(fraction * count), count - 1) / (count - 1) : 0;
        return adjust(palette.getColor(inverted.getValue() ? 1 - fraction : fraction));
    }

    private CPColor<Color> adjust(CPColor<Color> color) {
        // Settings are divided by 150, so 75 means a shift of 0.5; keeping settings within -150 to
        // 150 keeps HSB components within 0 to 1.
        double brightness = this.brightness.getValue() / 150;
        double saturation = this.saturation.getValue() / 150;
        if (brightness == 0 && saturation == 0) return color;
        float[] hsb = java.awt.Color.RGBtoHSB(color.red, color.green, color.blue, null);
        int rgb = java.awt.Color.HSBtoRGB(hsb[0], shift(hsb[1], saturation), shift(hsb[2], brightness));
        // HSBtoRGB returns an opaque packed colour, so only its low three bytes are read and the
        // palette colour's alpha is kept.
        return new CPColor<Color>(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, color.alpha);
    }

    private static float shift(float part, double amount) {
        // Positive amounts move the component that far toward 1, and negative ones scale it toward
        // 0. For example, 0.4 with 0.5 gives 0.7, and 0.4 with -0.5 gives 0.2.
        return (float) (amount > 0 ? part + (1 - part) * amount : part * (1 + amount));
    }

    @Override
    public void addColorMapListener(ColorMapListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeColorMapListener(ColorMapListener listener) {
        listeners.remove(listener);
    }

    @Override
    public MutableInterval getInterval() {
        return interval;
    }

    @Override
    public MutableProperty<MutablePalette<Color>> paletteProperty() {
        return palette;
    }

    @Override
    public MutableProperty<Boolean> colorCountSetProperty() {
        return colorCountSet;
    }

    @Override
    public MutableProperty<Integer> colorCountProperty() {
        return colorCount;
    }

    @Override
    public MutableProperty<Boolean> invertedProperty() {
        return inverted;
    }

    @Override
    public MutableProperty<Double> brightnessProperty() {
        return brightness;
    }

    @Override
    public MutableProperty<Double> saturationProperty() {
        return saturation;
    }

    @Override
    public MutableProperty<Boolean> underColorSetProperty() {
        return underColorSet;
    }

    @Override
    public MutableProperty<CPColor<Color>> underColorProperty() {
        return underColor;
    }

    @Override
    public MutableProperty<Boolean> overColorSetProperty() {
        return overColorSet;
    }

    @Override
    public MutableProperty<CPColor<Color>> overColorProperty() {
        return overColor;
    }

    @Override
    public MutableProperty<CPColor<Color>> nullColorProperty() {
        return nullColor;
    }
}
