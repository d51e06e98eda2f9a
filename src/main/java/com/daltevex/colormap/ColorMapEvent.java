/*
 * Event passed to colour-map listeners; it carries only its source object.
 */
package com.daltevex.colormap;

import java.util.EventObject;

public class ColorMapEvent extends EventObject {
    public ColorMapEvent(Object source) {
        super(source);
    }
}
