/*
 * Something that paints itself through IGraphics into a given area, and accepts change listeners.
 */
package com.daltevex.igraphics;

public interface IDrawing {
    boolean isActive();

    void draw(IGraphics g, Point point, double width, double height, Rectangle clipBounds);

    void addIDrawingListener(IDrawingListener listener);

    void removeIDrawingListener(IDrawingListener listener);
}
