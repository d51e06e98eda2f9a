/*
 * Renders each palette in a combo box as a drawing component, so the list shows the palette itself
 * rather than text.
 */
package com.daltevex.colormap.editor;

import com.daltevex.crossplatform.*;
import com.daltevex.palette.MutablePalette;

public class PaletteRenderer<Component, Color> implements CPComboBox.Renderer<Component, MutablePalette<Color>> {
    private final CPFactory<Component, ?, ?, Color> factory;

    public PaletteRenderer(AbstractPredefinedColorMapEditor<Component, Color> editor, CPFactory<Component, ?, ?, Color> factory) {
        this.factory = factory;
    }

    @Override
    public Component getComponent(MutablePalette<Color> palette) {
        // A new native component is built on every call, each wrapping a fresh PaletteDrawing of
        // the given palette.
        return factory.createDrawingComponent(new PaletteDrawing(this, palette)).getNativeComponent();
    }
}
