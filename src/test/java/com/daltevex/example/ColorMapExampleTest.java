/*
 * Checks the example's mapping, palettes, colour maps and editor against DATA. Each test builds
 * fresh fields, so edits never leak between tests. Editor tests find controls by child index and
 * cast them, so they break if the editor's layout order changes.
 */
package com.daltevex.example;

import com.daltevex.colormap.*;
import com.daltevex.colormapping.implementation.SimpleColorMapping;
import com.daltevex.igraphics.CPColor;
import com.daltevex.interval.MutableInterval;
import com.daltevex.palette.*;
import org.junit.Test;

import javax.swing.*;
import java.awt.Color;
import java.awt.image.BufferedImage;

import static org.junit.Assert.*;

public class ColorMapExampleTest {
    private final ColorMapFactory<Color> factory = new ColorMapFactory<Color>();
    private final SimpleColorMapping<Color, Integer, Integer> mapping = new SimpleColorMapping<Color, Integer, Integer>(factory, ColorMapExample.DATA);
    private final MutableColorMap<Color> map = mapping.getCurrentColorMap(0);
    private final MutablePalette<Color> palette = map.paletteProperty().getValue();
    private final MutableInterval interval = map.getInterval();

    private JComponent form(double min, double max) {
        return ColorMapExample.edit(factory, map, min, max);
    }

    @Test
    public void coloursRowsBySelectedColumn() {
        mapping.getColorSelection().setSelected(0);
        // Selecting alone is not enough: an inactive mapping yields no rows.
        assertFalse(mapping.iterator().hasNext());
        mapping.setActive(true);
        // The first row holds 2, the column minimum, so it takes the palette's start colour.
        assertEquals(palette.getColor(0), mapping.getColor(mapping.iterator().next()));
        mapping.getColorSelection().setSelected(1);
        // Column 1 is text: rows 0 and 2 are both red and share a colour, while blue differs.
        assertEquals(mapping.getColor(0), mapping.getColor(2));
        assertNotEquals(mapping.getColor(0), mapping.getColor(1));
    }

    @Test
    public void keepsMapsAndTellsEveryChange() {
        int[] changes = {0};
        mapping.addColorMappingListener(new ColorMapListener() {
            @Override
            public final void colorMapChanged(ColorMapEvent event) {
                changes[0]++;
            }
        });
        MutableColorMap<Color> custom = mapping.getCustomColorMap(0);
        assertSame(custom, mapping.getCustomColorMap(0));
        mapping.getColorSelection().setSelected(0);
        mapping.setCurrentColorMap(0, custom);
        custom.getInterval().setEnd(9);
        map.invertedProperty().setValue(true);
        // Expects three reports, from the selection, the swap and the custom interval; map was
        // replaced by custom, so its flag change adds none.
        assertEquals(3, changes[0]);
    }

    @Test
    public void resetRangesRestoresDataRange() {
        mapping.getCurrentBoundedInterval(0).setValue(10, 5);
        // Start 10 and extent 5 give an end of 15 on the map's interval; resetRanges brings it
        // back to the data maximum 420.
        assertEquals(15, interval.getEnd(), 0);
        mapping.resetRanges();
        assertEquals(420, interval.getEnd(), 0);
    }

    @Test
    public void paletteAndMapRules() {
        MutablePalette<Color> bands = factory.getPaletteFactory().getEntries().get(2).getPalette();
        // Eight bands: 0.2 × 8 = 1.6 is expected to fall in band 1.
        assertEquals(bands.getColorAt(1), bands.getColor(0.2));
        assertEquals(new CPColor<Color>(59, 53, 113, 255), palette.getColor(1 / 6.0));
        map.underColorSetProperty().setValue(true);
        // 1 lies below the data minimum of 2, so once the under colour is on, it replaces the
        // palette colour.
        assertEquals(map.underColorProperty().getValue(), map.getColor(1));
        assertEquals(map.nullColorProperty().getValue(), map.getColor(null));
        map.colorCountSetProperty().setValue(true);
        map.colorCountProperty().setValue(3);
        // With three colour steps, 200, near the middle of 2 to 420, is expected to take the
        // middle step, fraction 0.5.
        assertEquals(palette.getColor(0.5), map.getColor(200));
        map.brightnessProperty().setValue(-150.0);
        assertEquals(new CPColor<Color>(0, 0, 0, 255), map.getColor(100));
    }

    @Test
    public void controlsEditTheMap() {
        mapping.getColorSelection().setSelected(0);
        ((JCheckBox) form(2, 420).getComponent(10)).doClick();
        assertEquals(palette.getColor(1), mapping.getColor(0));
    }

    @Test
    public void rangeMenuSetsTheInterval() {
        // All editors here share one map: item 1 sets a span of 1100, item 2 of a second editor
        // sets the start to -5, and clicking the button restores the first editor's minimum of
        // -37.
        JButton range = (JButton) form(-37, 420).getComponent(7);
        ((JMenuItem) range.getComponentPopupMenu().getComponent(1)).doClick();
        assertEquals(1100, interval.getEnd() - interval.getStart(), 0);
        ((JMenuItem) ((JComponent) form(-5, -2).getComponent(7)).getComponentPopupMenu().getComponent(2)).doClick();
        assertEquals(-5, interval.getStart(), 0);
        range.doClick();
        assertEquals(-37, interval.getStart(), 0);
    }

    @Test
    public void paletteListDrawsRamps() {
        JComboBox list = (JComboBox) form(2, 420).getComponent(1);
        JComponent cell = (JComponent) list.getRenderer().getListCellRendererComponent(null, palette, 0, false, false);
        BufferedImage image = new BufferedImage(256, 1, BufferedImage.TYPE_INT_RGB);
        cell.setSize(256, 1);
        cell.paint(image.getGraphics());
        // Relies on the colour's hash packing red, green and blue above an alpha byte; the
        // 256-pixel strip must start and end with the palette's ends.
        assertEquals(palette.getColor(0).hashCode() >>> 8, image.getRGB(0, 0) & 0xffffff);
        assertEquals(palette.getColor(1).hashCode() >>> 8, image.getRGB(255, 0) & 0xffffff);
    }
}
