/*
 * Scans every row of one column for its smallest or largest numeric value.
 */
package com.daltevex.molap.dataframe;

public class DataFrameStatistics {
    private final DataFrame dataFrame;

    public DataFrameStatistics(DataFrame<?, ?, ?> dataFrame) {
        this.dataFrame = dataFrame;
    }

    public Double getMinimum(Object column) {
        return extreme(column, -1);
    }

    public Double getMaximum(Object column) {
        return extreme(column, 1);
    }

    private Double extreme(Object column, int sign) {
        Double extreme = null;
        for (Object row : dataFrame.rows()) {
            Object value = dataFrame.getValueAt(row, column);
            // Non-numbers and nulls are skipped, and sign -1 flips the comparison so the same loop
            // finds the minimum. For example, 3, "x", -1 and 7 give a minimum of -1 and a maximum
            // of 7.
            if (value instanceof Number && (extreme == null || sign * Double.compare(((Number) value).doubleValue(), extreme) > 0)) {
                extreme = ((Number) value).doubleValue();
            }
        }
        // The result is null when no row holds a number, which includes an empty frame.
        return extreme;
    }
}
