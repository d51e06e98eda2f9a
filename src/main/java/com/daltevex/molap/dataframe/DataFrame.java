/*
 * Table read by row and column keys, with a class for each column.
 */
package com.daltevex.molap.dataframe;

public interface DataFrame<R, C, V> {
    Iterable<R> rows();

    V getValueAt(R row, C column);

    Class getColumnClass(C column);
}
