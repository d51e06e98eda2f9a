/*
 * Immutable RGBA colour whose components are expected to be 0 to 255. Equality, hashing and text
 * all use the four bytes packed into one int.
 */
package com.daltevex.igraphics;

/** Color names the native type that a toolkit paints it with. */
public final class CPColor<Color> {
    public final int red;
    public final int green;
    public final int blue;
    public final int alpha;

    public CPColor(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CPColor && other.hashCode() == hashCode();
    }

    @Override
    public int hashCode() {
        // Red fills the top byte, so (255, 0, 0, 255) packs to 0xff0000ff and toString prints
        // #ff0000ff.
        return red << 24 | green << 16 | blue << 8 | alpha;
    }

    @Override
    public String toString() {
        return String.format("#%08x", hashCode());
    }
}
