/*
 * Creates toolkit-neutral controls for one toolkit, whose native component, image, font and colour
 * types are the type parameters. Callers build a user interface through it without touching that
 * toolkit.
 */
package com.daltevex.crossplatform;

import com.daltevex.igraphics.IDrawing;

public interface CPFactory<Component, Image, Font, Color> {
    CPFormPanel<Component> createFormPanel();

    CPSplitMenuButton<Component> createSplitMenuButton();

    CPSpinner<Component, Double> createDoubleSpinner();

    CPSpinner<Component, Integer> createIntegerSpinner();

    CPColorPicker<Component, Color> createColorPicker();

    <T> CPComboBox<Component, T> createComboBox();

    CPOverlayPanel<Component, Component> createOverlayPanel();

    CPCheckBox<Component> createCheckBox(String text);

    CPSlider<Component> createSlider();

    CPComponent<Component> createLabel(String text);

    CPComponent<Component> createDrawingComponent(IDrawing drawing);
}
