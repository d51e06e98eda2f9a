/*
 * Builds a qualitative colour map whose categories are one column's distinct values in first-seen
 * order; rows A, B, A, C give the categories A, B, C.
 */
package com.daltevex.colormapping;

import com.daltevex.colormap.*;
import com.daltevex.molap.dataframe.DataFrame;

import java.util.*;

public class DataFrameColorMapFactory {
    public static <Color, R, C> MutableColorMap<Color> createQualitativeColorMap(ColorMapFactory<Color> colorMapFactory, DataFrame<R, C, ?> dataFrame, C column) {
        Set<Object> values = new LinkedHashSet<Object>();
        for (R row : dataFrame.rows()) {
            // A null cell becomes a category too, though the map still paints null with its null
            // colour.
            values.add(dataFrame.getValueAt(row, column));
        }
        return colorMapFactory.createQualitativeColorMap(new ArrayList<Object>(values));
    }
}
