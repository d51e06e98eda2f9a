/*
 * Colours the four rows of a small in-memory table by a chosen column and opens a Swing editor for
 * the numeric column's current colour map. main builds a colour-map factory and a mapping over
 * DATA, turns the mapping on and registers a printer. It then selects column 0, which fires a
 * change and prints every row. edit is shared with the tests to build the editor for any map and
 * range.
 */
package com.daltevex.example;

import com.daltevex.colormap.*;
import com.daltevex.colormap.editor.CPPredefinedColorMapEditor;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.crossplatform.swing.SwingFactory;
import com.daltevex.format.CPFormat;
import com.daltevex.molap.dataframe.DataFrame;

import javax.swing.*;
import java.awt.Color;
import java.util.Arrays;

/** Prints the rows' colours on each change and shows the editor of the numeric column's map. */
public class ColorMapExample {
    /**
     * Row 3 has a null number; row 0 must stay null-free because getColumnClass takes each
     * column's class from it.
     */
    private static final Object[][] ROWS = {{2.0, "red"}, {420.0, "blue"}, {37.0, "red"}, {null, "green"}};

    /** The caller's part: column 0 is numeric, column 1 text. */
    public static final DataFrame<Integer, Integer, Object> DATA = new DataFrame<Integer, Integer, Object>() {
        @Override
        public Iterable<Integer> rows() {
            // Must list exactly the indices of ROWS.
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
        mapping.setActive(true);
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
        JFrame frame = new JFrame("Colour map");
        // Edits the map currently used for column 0, with the data's range (2 to 420) as the
        // editor's limits.
        frame.add(edit(factory, mapping.getCurrentColorMap(0), mapping.getNumericMin(0), mapping.getNumericMax(0)));
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    static JComponent edit(ColorMapFactory<Color> factory, MutableColorMap<Color> map, Number min, Number max) {
        CPPredefinedColorMapEditor<JComponent, Color> editor = new CPPredefinedColorMapEditor<JComponent, Color>(new SwingFactory(), factory) {
        };
        editor.setColorMap(map, min, max, new CPFormat("0.#"));
        return editor.getNativeComponent();
    }
}
