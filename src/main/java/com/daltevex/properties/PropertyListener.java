/*
 * Callback with no arguments; listeners read the new value themselves.
 */
package com.daltevex.properties;

public interface PropertyListener {
    void propertyChanged();
}
