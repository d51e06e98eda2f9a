/*
 * Rectangle given in whole-number coordinates and stored as doubles by Rectangle2D.
 */
package com.daltevex.igraphics;

public class Rectangle extends Rectangle2D {
    public Rectangle(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
