/*
 * Builds a form of controls for editing a continuous color map, and binds each control to a
 * property of the map passed to setColorMap. The constructor creates the widgets through the
 * platform factory and lays them out as label and control rows. setColorMap stores the map, the
 * data minimum and maximum and the format in inherited fields, then rebinds every control, so the
 * controls edit nothing until it has been called. The range button's commands copy values derived
 * from the stored min and max into the two spinners, and the spinners in turn write the map's
 * interval.
 */
package com.daltevex.colormap.editor;

import com.daltevex.colormap.ColorMapFactory;
import com.daltevex.colormap.MutableColorMap;
import com.daltevex.command.Command;
import com.daltevex.crossplatform.CPCheckBox;
import com.daltevex.crossplatform.CPColorPicker;
import com.daltevex.crossplatform.CPComboBox;
import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPFormPanel;
import com.daltevex.crossplatform.CPOverlayPanel;
import com.daltevex.crossplatform.CPSlider;
import com.daltevex.crossplatform.CPSpinner;
import com.daltevex.crossplatform.CPSplitMenuButton;
import com.daltevex.format.CPFormat;
import com.daltevex.interval.adapter.IntervalProperty;
import com.daltevex.palette.MutablePalette;
import com.daltevex.palette.PaletteFactory;
import com.daltevex.selection.implementation.PropertySingleSelection;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"AnonymousInnerClassMayBeStatic"})
public abstract class CPPredefinedColorMapEditor<Component, Color> extends AbstractPredefinedColorMapEditor<Component, Color> {

    private final CPFactory<Component, ?, ?, Color> factory;
    // Used in setColorMap to list the palettes the combo box offers.
    private final ColorMapFactory<Color> colorMapFactory;

    private CPFormPanel<Component> formPanel;
    private CPSplitMenuButton rangeButton;
    private CPSpinner<Component, Double> maximumSpinner;
    private CPSpinner<Component, Double> minimumSpinner;
    private CPColorPicker<Component, Color> underColorPicker;
    private CPColorPicker<Component, Color> nullColorPicker;
    private CPColorPicker<Component, Color> overColorPicker;
    private CPComboBox<Component, MutablePalette<Color>> paletteComboBox;
    private CPOverlayPanel<Component, Component> overlayPanel;
    private CPCheckBox<Component> colorCountCheckBox;
    private CPCheckBox<Component> invertedCheckBox;
    private CPSpinner<Component, Integer> colorCountSpinner;
    private CPCheckBox<Component> underColorCheckBox;
    private CPCheckBox<Component> overColorCheckBox;
    private CPSlider<Component> brightnessSlider;
    private CPSlider<Component> saturationSlider;
    private CPFormPanel<Component> spareFormPanel;

    public CPPredefinedColorMapEditor(final CPFactory<Component, ?, ?, Color> factory, final ColorMapFactory<Color> colorMapFactory) {
        super();
        this.factory = factory;
        this.colorMapFactory = colorMapFactory;

        formPanel = factory.createFormPanel();

        // The commands below refer to the spinner fields before those fields are assigned further
        // down. This works because the fields are read only when a command executes, not when it
        // is created.
        rangeButton = factory.createSplitMenuButton();
        rangeButton.setStyleClass("setToFullRangeButton");
        // The button's own click and its first menu entry do the same thing: both copy the data
        // range into the spinners. When no data range is known, each spinner is set to null.
        rangeButton.setDefaultCommand("Set to Data Range", new Command() {
            @Override
            public final void execute() {
                minimumSpinner.setValue(min != null ? min.doubleValue() : null);
                maximumSpinner.setValue(max != null ? max.doubleValue() : null);
            }
        });

        rangeButton.addCommand("Set to Data Range", new Command() {
            @Override
            public final void execute() {
                minimumSpinner.setValue(min != null ? min.doubleValue() : null);
                maximumSpinner.setValue(max != null ? max.doubleValue() : null);
            }
        });

        rangeButton.addCommand("Set to Rounded Range", new Command() {
            @Override
            public final void execute() {
                // Rounds the minimum outward to a signed power of ten. For example, 3.7 uses
                // floor(log10 3.7) = 0 and gives 1, while -37 uses ceil(log10 37) = 2 and gives
                // -100. A minimum of 0 gives 0, because signum is 0.
                final double minimum = Math.signum(min.doubleValue()) * Math.pow(10, min.doubleValue() < 0 ? Math.ceil(Math.log10(-min.doubleValue())) : Math.floor(Math.log10(Math.abs(min.doubleValue()))));
                minimumSpinner.setValue(minimum);

                // Rounds the maximum outward the other way. For example, 370 uses ceil(log10 370)
                // = 3 and gives 1000, while -0.5 uses floor(log10 0.5) = -1 and gives -0.1.
                final double maximum = Math.signum(max.doubleValue()) * Math.pow(10, max.doubleValue() < 0 ? Math.floor(Math.log10(-max.doubleValue())) : Math.ceil(Math.log10(Math.abs(max.doubleValue()))));
                maximumSpinner.setValue(maximum);
            }
        });

        rangeButton.addCommand("Set to Symmetrical Range around 0", new Command() {
            @Override
            public final void execute() {
                // When the minimum is negative, the larger magnitude is used on both sides: min
                // -3, max 5 gives -5..5. Otherwise the range becomes -max..max, so min 2, max 5
                // also gives -5..5.
                if (min.doubleValue() < 0) {
                    final double magnitude = Math.max(-min.doubleValue(), max.doubleValue());
                    minimumSpinner.setValue(-magnitude);
                    maximumSpinner.setValue(magnitude);
                } else {
                    minimumSpinner.setValue(-max.doubleValue());
                    maximumSpinner.setValue(max != null ? max.doubleValue() : null);
                }
            }
        });

        maximumSpinner = factory.createDoubleSpinner();
        maximumSpinner.setStyleClass("spinner", "maximumSpinner");

        minimumSpinner = factory.createDoubleSpinner();
        underColorPicker = factory.createColorPicker();
        nullColorPicker = factory.createColorPicker();
        overColorPicker = factory.createColorPicker();
        paletteComboBox = factory.createComboBox();
        // Each palette entry in the combo box is painted by a renderer that gets both this editor
        // and the factory.
        paletteComboBox.setRenderer(new PaletteRenderer(this, factory));

        overlayPanel = factory.createOverlayPanel();

        colorCountCheckBox = factory.createCheckBox("Number of Steps:");
        invertedCheckBox = factory.createCheckBox("Inverted");
        colorCountSpinner = factory.createIntegerSpinner();
        underColorCheckBox = factory.createCheckBox("Underflow Color:");
        overColorCheckBox = factory.createCheckBox("Overflow Color:");
        brightnessSlider = factory.createSlider();
        // Brightness and saturation both span -150 to 150. The actual value comes from the color
        // map property bound in setColorMap.
        brightnessSlider.setMinimum(-150.0);
        brightnessSlider.setMaximum(150.0);
        saturationSlider = factory.createSlider();
        saturationSlider.setMinimum(-150.0);
        saturationSlider.setMaximum(150.0);

        spareFormPanel = factory.createFormPanel();

        // Rows appear in this order, with the maximum above the minimum. Each call pairs a
        // left-hand label or check box with a right-hand control.
        formPanel.add(factory.createLabel("Palette:"), paletteComboBox);
        formPanel.add(factory.createLabel("Maximum:"), maximumSpinner);
        formPanel.add(factory.createLabel("Minimum:"), minimumSpinner);
        // A null label leaves the left cell empty, so the range button sits under the spinners
        // without a caption.
        formPanel.add(null, rangeButton);
        formPanel.add(colorCountCheckBox, colorCountSpinner);
        // The inverted check box fills the row itself and has no control beside it.
        formPanel.add(invertedCheckBox, null);
        formPanel.add(factory.createLabel("Brightness:"), brightnessSlider);
        formPanel.add(factory.createLabel("Saturation:"), saturationSlider);
        formPanel.add(overColorCheckBox, overColorPicker);
        formPanel.add(underColorCheckBox, underColorPicker);
        formPanel.add(factory.createLabel("Missing Values Color:"), nullColorPicker);
    }

    @Override
    public void setColorMap(final MutableColorMap<Color> colorMap, final Number min, final Number max, final CPFormat format) {
        // These inherited fields are the values the range button commands read later. Calling
        // setColorMap again replaces them and moves every binding to the new map.
        this.colorMap = colorMap;
        this.min = min;
        this.max = max;
        this.format = format;

        // Both spinners edit the same interval object of the map: this one its end, the next one
        // its start.
        maximumSpinner.setProperty(new IntervalProperty(colorMap.getInterval(), IntervalProperty.Value.End));
        maximumSpinner.setFormat(format);

        minimumSpinner.setProperty(new IntervalProperty(colorMap.getInterval(), IntervalProperty.Value.Start));
        minimumSpinner.setFormat(format);

        underColorPicker.setProperty(colorMap.underColorProperty());
        nullColorPicker.setProperty(colorMap.nullColorProperty());
        overColorPicker.setProperty(colorMap.overColorProperty());

        // Qualitative palettes are not offered for continuous color maps
        final List palettes = new ArrayList();
        // The palette list is rebuilt from the factory on every call, in the factory's entry
        // order.
        for (PaletteFactory.Entry entry : colorMapFactory.getPaletteFactory().getEntries()) {
            if (entry.getType() != PaletteFactory.Type.QUALITATIVE) {
                palettes.add(entry.getPalette());
            }
        }
        // The combo box selection is tied to the map's palette property, so choosing an entry
        // replaces the map's palette.
        paletteComboBox.setModel(new PropertySingleSelection(colorMap.paletteProperty()), palettes);
        colorCountCheckBox.setProperty(colorMap.colorCountSetProperty());
        colorCountSpinner.setProperty(colorMap.colorCountProperty());
        invertedCheckBox.setProperty(colorMap.invertedProperty());
        underColorCheckBox.setProperty(colorMap.underColorSetProperty());
        overColorCheckBox.setProperty(colorMap.overColorSetProperty());
        brightnessSlider.setProperty(colorMap.brightnessProperty());
        saturationSlider.setProperty(colorMap.saturationProperty());
    }

    @Override
    public void setStyleClass(String... styles) {
        formPanel.setStyleClass(styles);
    }

    @Override
    public Component getNativeComponent() {
        return formPanel.getNativeComponent();
    }
}
