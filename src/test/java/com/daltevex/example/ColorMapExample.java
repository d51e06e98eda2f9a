package com.daltevex.example;

import com.daltevex.colormap.*;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.molap.dataframe.DataFrame;

import java.awt.Color;
import java.util.Arrays;

/** Prints the rows' colours, coloured by the numeric column, on each change. */
public class ColorMapExample {
    private static final Object[][] ROWS = {{2.0, "red"}, {420.0, "blue"}, {37.0, "red"}, {null, "green"}};

    /** The caller's part: column 0 is numeric, column 1 text. */
    public static final DataFrame<Integer, Integer, Object> DATA = new DataFrame<Integer, Integer, Object>() {
        @Override
        public Iterable<Integer> rows() {
            return Arrays.asList(0, 1, 2, 3);
        }

        @Override
        public Object getValueAt(Integer row, Integer column) {
            return ROWS[row][column];
        }

        @Override
        public Class getColumnClass(Integer column) {
            return ROWS[0][column].getClass();
        }
    };

    public static void main(String[] args) {
        ColorMapFactory<Color> factory = new ColorMapFactory<Color>();
        SimpleColorMapping<Color, Integer, Integer> mapping = new SimpleColorMapping<Color, Integer, Integer>(factory, DATA);
        mapping.addColorMappingListener(new ColorMapListener() {
            @Override
            public final void colorMapChanged(ColorMapEvent event) {
                for (Integer row : mapping) {
                    System.out.print(ROWS[row][0] + "=" + mapping.getColor(row) + " ");
                }
                System.out.println();
            }
        });
        mapping.getColorSelection().setSelected(0);
    }
}
