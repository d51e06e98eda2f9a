/*
 * Minimal painting surface: set the current colour, then fill rectangles with it.
 */
package com.daltevex.igraphics;

public interface IGraphics {
    void setColor(CPColor<?> color);

    void fillRectangle(Rectangle2D rectangle);
}
