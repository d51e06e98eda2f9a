/*
 * Supplies listener bookkeeping for colour mappings. Subclasses call notifyColormappingChanged
 * after a change, and every registered listener then gets a new event whose source is the mapping.
 */
package com.daltevex.colormapping.implementation;

import com.daltevex.colormap.*;
import com.daltevex.colormapping.MutableColorMapping;

import java.util.*;

public abstract class AbstractColorMapping<Color, R, C> implements MutableColorMapping<Color, R, C> {
    private final List<ColorMapListener> listeners = new ArrayList<ColorMapListener>();

    @Override
    public void addColorMappingListener(ColorMapListener listener) {
        listeners.add(listener);
    }

    protected void notifyColormappingChanged() {
        for (ColorMapListener listener : listeners) {
            listener.colorMapChanged(new ColorMapEvent(this));
        }
    }
}
