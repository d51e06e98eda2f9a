/*
 * Listener type for drawings; it declares no callback methods.
 */
package com.daltevex.igraphics;

public interface IDrawingListener {
}
