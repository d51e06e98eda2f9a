/*
 * Paints a palette as a horizontal strip that fills the given width and height. In Ramps mode,
 * which the constructor sets, it samples the palette at 256 evenly spaced positions from 0 to 1.
 * In Bands mode it paints one block for each palette color, in index order. The drawing always
 * reports itself active.
 */
package com.daltevex.colormap.editor;

import com.daltevex.igraphics.CPColor;
import com.daltevex.igraphics.IDrawing;
import com.daltevex.igraphics.IDrawingListener;
import com.daltevex.igraphics.IGraphics;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.igraphics.Rectangle2D;
import com.daltevex.palette.CustomPalette;
import com.daltevex.palette.MutablePalette;

import java.awt.Insets;

@SuppressWarnings({"MagicConstant", "AnonymousInnerClassMayBeStatic"})

final class PaletteDrawing implements IDrawing {
    private CustomPalette.Mode mode;
    private MutablePalette palette;
    private PaletteRenderer renderer;

    PaletteDrawing(PaletteRenderer renderer, MutablePalette palette) {
        this.renderer = renderer;
        this.palette = palette;
        this.mode = CustomPalette.Mode.Ramps;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void draw(final IGraphics g, final Point point, final double width, final double height, final Rectangle clipBounds) {
        // The insets are all zero, so each block starts at the left edge and covers the full
        // height.
        final Insets insets = new Insets(0, 0, 0, 0);

        switch (mode) {
            case Ramps:
                // For a width of 512, column 10 samples 10/255 and covers x 20 to 22. Column 255
                // samples exactly 1.0.
                for (int col = 0; col < 256; col++) {
                    final CPColor color = palette.getColor(col / 255.0);

                    final int minx = insets.left + (int) (width * col / 256);
                    final int maxx = insets.left + (int) (width * (col + 1) / 256);
                    g.setColor(color);
                    // The extra pixel added to each block's width overlaps the next block, so
                    // truncating the edges to int leaves no gaps.
                    g.fillRectangle(new Rectangle2D.Double(minx, insets.top, maxx - minx + 1, height - insets.top - insets.bottom));
                }
                break;
            case Bands:
                for (int col = 0; col < palette.getColorCount(); col++) {
                    final CPColor color = palette.getColorAt(col);

                    // For 4 colors and a width of 100, color 1 starts at x 25 and ends at 50, and
                    // is drawn 26 wide. A palette with zero colors paints nothing.
                    final int minx = insets.left + (int) (width * col / palette.getColorCount());
                    final int maxx = insets.left + (int) (width * (col + 1) / palette.getColorCount());
                    g.setColor(color);
                    g.fillRectangle(new Rectangle2D.Double(minx, insets.top, maxx - minx + 1, height - insets.top - insets.bottom));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void addIDrawingListener(final IDrawingListener listener) {
    }

    @Override
    public final void removeIDrawingListener(final IDrawingListener listener) {
    }
}
