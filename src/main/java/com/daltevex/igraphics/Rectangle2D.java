/*
 * Immutable rectangle with origin and size in doubles. Its constructor is package-private, so only
 * subclasses in this package can create one: Rectangle from ints and Double from doubles.
 */
package com.daltevex.igraphics;

public abstract class Rectangle2D {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    Rectangle2D(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class Double extends Rectangle2D {
        public Double(double x, double y, double width, double height) {
            super(x, y, width, height);
        }
    }
}
