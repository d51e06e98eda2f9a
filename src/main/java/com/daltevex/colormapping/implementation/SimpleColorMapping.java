/*
 * Colors the rows of a data frame by the value in one selected column, using a color map held per
 * column. Categorical, predefined continuous and custom segmented maps are created lazily and
 * cached per column. The column's current map defaults to a categorical or predefined one, and
 * switching keeps each cached instance together with its settings. One shared listener turns any
 * change to a current map, to the column selection or to the active flag into a single
 * colormapping-changed notification. Column minimum and maximum come from statistics over the data
 * frame and decide which default a column gets.
 */
package com.daltevex.colormapping.implementation;

import com.daltevex.colormap.ColorMap;
import com.daltevex.colormap.ColorMapEvent;
import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.ColorMapListener;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.colormapping.DataFrameColorMapFactory;
import com.daltevex.colormapping.MutableColorMapping;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.CPColor;
import com.daltevex.interval.MutableBoundedInterval;
import com.daltevex.interval.SimpleBoundedInterval;
import com.daltevex.molap.dataframe.DataFrame;
import com.daltevex.molap.dataframe.DataFrameStatistics;
import com.daltevex.selection.MutableSingleSelection;
import com.daltevex.selection.SingleSelectionListener;
import com.daltevex.selection.implementation.SimpleSingleSelection;
import com.daltevex.selection.implementation.SingleSelectionEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@SuppressWarnings({"unchecked", "AnonymousInnerClassMayBeStatic"})
public class SimpleColorMapping<Color, R, C> extends AbstractColorMapping<Color, R, C> implements MutableColorMapping<Color, R, C> {
    // Only the caller's switch; isActive also needs a selected column that has a map.
    private boolean active = false;

    private final DataFrame<R, C, ?> dataFrame;
    private final ColorMapFactory<Color> colorMapFactory;
    // Supplies per-column minimum and maximum, which are null for columns these statistics treat
    // as non-numeric.
    private final DataFrameStatistics statistics;


    private final MutableSingleSelection<C> colorSelection;

    // Holds only the map in use for each column. The listener is attached to the map stored here
    // and detached when it is replaced.
    private final Map<C, MutableColorMap> currentColorMaps = new HashMap<C, MutableColorMap>();
    private final Map<C, MutableColorMap> categoricalColorMaps = new HashMap<C, MutableColorMap>();
    private final Map<C, MutableColorMap> predefinedColorMaps = new HashMap<C, MutableColorMap>();
    private final Map<C, MutableColorMap> customColorMaps = new HashMap<C, MutableColorMap>();

    // Caches one bounded interval per column. resetRanges walks only these entries.
    private final Map<C, MutableBoundedInterval> currentBoundedIntervals = new HashMap<C, MutableBoundedInterval>();

    private final ColorMapListener colorMapListener = new ColorMapListener() {
        @Override
        public final void colorMapChanged(ColorMapEvent event) {
            notifyColormappingChanged();
        }
    };

    private SingleSelectionListener<C> selectionListener = new SingleSelectionListener<C>() {
        public final void selectionChanged(SingleSelectionEvent<C> event) {
            notifyColormappingChanged();
        }
    };

    public SimpleColorMapping(final ColorMapFactory<Color> colorMapFactory, final DataFrame<R, C, ?> dataFrame) {
        this.dataFrame = dataFrame;
        this.colorMapFactory = colorMapFactory;

        colorSelection = new SimpleSingleSelection();
        colorSelection.addSingleSelectionListener(selectionListener);

        this.statistics = new DataFrameStatistics(dataFrame);
    }

    @Override
    public boolean isActive() {
        // Calling this can create and register a column's default map on first use, which itself
        // fires a change notification.
        return active && colorSelection.isActive() && getCurrentColorMap(colorSelection.getSelected()) != null;
    }

    @Override
    public void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            notifyColormappingChanged();
        }
    }


    @Override
    public CPColor<Color> getColor(R row) {
        final ColorMap colorMap = getCurrentColorMap(getColorSelection().getSelected());
        if (colorMap != null) {
            // The value is read from the selected column, so a column with no selection yields a
            // null map and the method returns null.
            final Object value = dataFrame.getValueAt(row, getColorSelection().getSelected());
            return colorMap.getColor(value);
        }

        return null;
    }


    @Override
    public Iterator<R> iterator() {
        // An inactive mapping yields no rows, so callers iterating it draw nothing.
        if (isActive()) return dataFrame.rows().iterator();
        else return Collections.EMPTY_LIST.iterator();
    }


    @Override
    public MutableSingleSelection<C> getColorSelection() {
        return colorSelection;
    }

    @Override
    public MutableColorMap<Color> getCurrentColorMap(final C column) {
        if (column == null) return null;

        // Numeric columns default to a continuous map, others to a categorical one
        if (!currentColorMaps.containsKey(column)) {
            // A column needs both a minimum and a maximum to count as numeric. Otherwise it gets a
            // qualitative map built from its values.
            if (getNumericMin(column) != null && getNumericMax(column) != null)
                setCurrentColorMap(column, getPredefinedColorMap(column));
            else {
                setCurrentColorMap(column, getCategoricalColorMap(column));
            }
        }

        return currentColorMaps.get(column);
    }

    @Override
    public void setCurrentColorMap(final C column, final MutableColorMap<Color> colorMap) {
        // Maps are compared by identity, so setting the same instance again neither re-registers
        // the listener nor notifies.
        if (currentColorMaps.get(column) != colorMap) {
            if (currentColorMaps.containsKey(column)) {
                currentColorMaps.get(column).removeColorMapListener(colorMapListener);
            }

            // Passing null removes the column's entry. The next getCurrentColorMap call then
            // recreates the default map.
            if (colorMap != null) {
                currentColorMaps.put(column, colorMap);
                colorMap.addColorMapListener(colorMapListener);
            } else if (currentColorMaps.containsKey(column)) {
                currentColorMaps.remove(column);
            }

            notifyColormappingChanged();
        }
    }

    @Override
    public MutableColorMap<Color> getCategoricalColorMap(final C column) {
        if (!categoricalColorMaps.containsKey(column)) {
            categoricalColorMaps.put(column, createQualitativeColorMap(column));
        }
        return categoricalColorMaps.get(column);
    }

    protected MutableColorMap<Color> createQualitativeColorMap(C column) {
        return DataFrameColorMapFactory.createQualitativeColorMap(colorMapFactory, dataFrame, column);
    }

    @Override
    public MutableColorMap<Color> getCustomColorMap(final C column) {
        if (!customColorMaps.containsKey(column)) {
            // Built once from the column's statistics range. Later data changes do not rebuild it.
            customColorMaps.put(column, colorMapFactory.createAutoSegmentedColorMap(getNumericMin(column), getNumericMax(column)));
        }
        return customColorMaps.get(column);
    }

    @Override
    public MutableColorMap<Color> getPredefinedColorMap(final C column) {
        if (!predefinedColorMaps.containsKey(column)) {
            predefinedColorMaps.put(column, createPredefinedColorMap(column));
        }
        return predefinedColorMaps.get(column);
    }

    protected MutableColorMap<Color> createPredefinedColorMap(final C column) {
        return colorMapFactory.createAutoContinuousColorMap(getNumericMin(column), getNumericMax(column));
    }

    @Override
    public MutableBoundedInterval getCurrentBoundedInterval(final C column) {
        if (!currentBoundedIntervals.containsKey(column)) {
            // Expects a numeric column, because the statistics minimum and maximum are unboxed
            // here. The interval wraps the current map's interval, bounded by the data range.
            final MutableBoundedInterval boundedInterval = new SimpleBoundedInterval(getCurrentColorMap(column).getInterval(), getNumericMin(column).doubleValue(), getNumericMax(column).doubleValue());
            currentBoundedIntervals.put(column, boundedInterval);
        }

        return currentBoundedIntervals.get(column);
    }

    @Override
    public CPFormat getFormat(C column) {
        return null;
    }

    @Override
    public Number getNumericMin(final C column) {
        return statistics.getMinimum(column);
    }

    @Override
    public Number getNumericMax(final C column) {
        return statistics.getMaximum(column);
    }

    @Override
    public Class getType(C column) {
        return dataFrame.getColumnClass(column);
    }

    public void resetRanges() {
        // Columns whose minimum or maximum is null keep their previous range.
        for (Map.Entry<C, MutableBoundedInterval> entry : currentBoundedIntervals.entrySet()) {
            Number minimum = getNumericMin(entry.getKey());
            Number maximum = getNumericMax(entry.getKey());
            if (minimum != null && maximum != null) {
                entry.getValue().setMinMax(minimum.doubleValue(), maximum.doubleValue());
                // The value is passed as the minimum and the span: data from 2 to 10 gives 2 and
                // 8.
                entry.getValue().setValue(minimum.doubleValue(), maximum.doubleValue() - minimum.doubleValue());
            }
        }
    }
}
