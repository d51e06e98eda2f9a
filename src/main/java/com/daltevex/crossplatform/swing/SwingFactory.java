/*
 * Implements the toolkit-neutral controls with Swing widgets. Every control wraps its widget in
 * Control. Controls that edit a value extend Bound, which ties the widget to a MutableProperty
 * both ways: property changes go into the widget through setValue, and widget events go back
 * through write. The binding starts only when setProperty is called. Colours cross to
 * java.awt.Color through toNative, and drawings paint through a small IGraphics adapter over
 * Graphics.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.command.Command;
import com.daltevex.crossplatform.*;
import com.daltevex.format.CPFormat;
import com.daltevex.igraphics.*;
import com.daltevex.igraphics.Point;
import com.daltevex.igraphics.Rectangle;
import com.daltevex.properties.*;
import com.daltevex.selection.*;
import com.daltevex.selection.implementation.SingleSelectionEvent;

import javax.swing.*;
import javax.swing.event.*;
import java.awt.*;
import java.awt.event.*;
import java.util.List;

public class SwingFactory implements CPFactory<JComponent, Image, Font, Color> {

    /**
     * java.awt.Color throws IllegalArgumentException for components outside 0 to 255, so CPColor
     * values passed here must stay in that range.
     */
    private static Color toNative(CPColor<?> color) {
        return new Color(color.red, color.green, color.blue, color.alpha);
    }

    /**
     * Turns a Command into an ActionListener; the event itself is not read.
     */
    private static ActionListener run(final Command command) {
        return new ActionListener() {
            @Override
            public final void actionPerformed(ActionEvent event) {
                command.execute();
            }
        };
    }

    private static class Control<T extends JComponent> implements CPComponent<JComponent> {
        final T component;

        Control(T component) {
            this.component = component;
        }

        @Override
        public void setStyleClass(String... styles) {
            // Swing has no style classes, so the styles are joined with spaces into the component
            // name; "a" and "b" give the name "a b".
            component.setName(String.join(" ", styles));
        }

        @Override
        public JComponent getNativeComponent() {
            return component;
        }
    }

    /**
     * Two-way binding between a widget and a property. The writing flag stays false until
     * setProperty runs, so any widget events before binding are dropped.
     */
    private abstract static class Bound<T extends JComponent, V> extends Control<T> implements PropertyListener {
        private MutableProperty<V> property;
        private boolean writing;

        Bound(T component) {
            super(component);
        }

        public void setProperty(MutableProperty<V> property) {
            this.property = property;
            property.addPropertyListener(this);
            // This is called once after subscribing, so the widget shows the current value at once
            // instead of at the next change.
            propertyChanged();
        }

        @Override
        public void propertyChanged() {
            // writing is cleared while the value goes into the widget, so change events the widget
            // fires in response do not write the same value back into the property and start a
            // loop.
            writing = false;
            setValue(property.getValue());
            writing = true;
        }

        void write(V value) {
            if (writing) property.setValue(value);
        }

        public abstract void setValue(V value);
    }

    private static class Spinner<V> extends Bound<JSpinner, V> implements CPSpinner<JComponent, V>, ChangeListener {
        Spinner(Number zero) {
            // An unbounded model with step 1. The zero passed in, 0 or 0.0, sets whether the model
            // holds Integer or Double values, which matches V.
            super(new JSpinner(new SpinnerNumberModel(zero, null, null, 1)));
            component.addChangeListener(this);
        }

        @Override
        public void stateChanged(ChangeEvent event) {
            write((V) component.getValue());
        }

        @Override
        public void setValue(V value) {
            if (value != null) component.setValue(value);
        }

        @Override
        public void setFormat(CPFormat format) {
            // The editor is rebuilt from the format's pattern; a null format keeps the current
            // editor.
            if (format != null) component.setEditor(new JSpinner.NumberEditor(component, format.toPattern()));
        }
    }

    private static class Slider extends Bound<JSlider, Double> implements CPSlider<JComponent>, ChangeListener {
        Slider() {
            super(new JSlider());
            component.addChangeListener(this);
        }

        @Override
        public void stateChanged(ChangeEvent event) {
            write((double) component.getValue());
        }

        @Override
        public void setValue(Double value) {
            // Values are rounded, so 2.6 becomes position 3.
            component.setValue((int) Math.round(value));
        }

        @Override
        public void setMinimum(double minimum) {
            // The cast truncates toward zero, so a limit of 2.6 becomes 2 and a limit of -2.6
            // becomes -2.
            component.setMinimum((int) minimum);
        }

        @Override
        public void setMaximum(double maximum) {
            component.setMaximum((int) maximum);
        }
    }

    private static class CheckBox extends Bound<JCheckBox, Boolean> implements CPCheckBox<JComponent>, ActionListener {
        CheckBox(String text) {
            super(new JCheckBox(text));
            component.addActionListener(this);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // Only user clicks fire action events; setSelected in setValue does not, so the
            // property is written only for clicks.
            write(component.isSelected());
        }

        @Override
        public void setValue(Boolean value) {
            component.setSelected(value);
        }
    }

    private static class ColorPicker extends Bound<JButton, CPColor<Color>> implements CPColorPicker<JComponent, Color>, ActionListener {
        ColorPicker() {
            super(new JButton());
            component.addActionListener(this);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            // The dialog opens on the button's background, which holds the bound colour. It
            // returns null on cancel, and then nothing is written.
            Color color = JColorChooser.showDialog(component, null, component.getBackground());
            if (color != null) write(new CPColor<Color>(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()));
        }

        @Override
        public void setValue(CPColor<Color> value) {
            component.setBackground(toNative(value));
        }
    }

    /**
     * Keeps a JComboBox and a MutableSingleSelection in step: picking an item sets the selection,
     * and a selection change selects the item in the box.
     */
    private static class ComboBox<T> extends Control<JComboBox> implements CPComboBox<JComponent, T>, ActionListener, SingleSelectionListener<T> {
        private MutableSingleSelection<T> selection;

        ComboBox() {
            super(new JComboBox());
            component.addActionListener(this);
        }

        @Override
        public void actionPerformed(ActionEvent event) {
            selection.setSelected((T) component.getSelectedItem());
        }

        @Override
        public void selectionChanged(SingleSelectionEvent<T> event) {
            // The event is not read and the current selection is fetched directly, which lets
            // setModel call this with null.
            component.setSelectedItem(selection.getSelected());
        }

        @Override
        public void setRenderer(final Renderer<JComponent, T> renderer) {
            component.setRenderer(new ListCellRenderer() {
                @Override
                public final Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focused) {
                    // The index, selected and focused flags are not passed on; each cell is
                    // whatever the Renderer builds for the item.
                    return renderer.getComponent((T) value);
                }
            });
        }

        @Override
        public void setModel(MutableSingleSelection<T> selection, List<T> items) {
            this.selection = selection;
            // List.toArray gives a copy, so later changes to the list do not reach the box.
            component.setModel(new DefaultComboBoxModel(items.toArray()));
            // The box starts on the selection's current item, not on the model's first item. The
            // listener is added after that, so later selection changes move the box.
            selectionChanged(null);
            selection.addSingleSelectionListener(this);
        }
    }

    private static class FormPanel extends Control<JPanel> implements CPFormPanel<JComponent> {
        FormPanel() {
            // Zero rows means any number of rows, and each add call fills one row of two cells.
            super(new JPanel(new GridLayout(0, 2)));
        }

        @Override
        public void add(CPComponent<JComponent> left, CPComponent<JComponent> right) {
            // A missing side becomes an empty label so the next pair still starts in the left
            // column.
            component.add(left != null ? left.getNativeComponent() : new JLabel());
            component.add(right != null ? right.getNativeComponent() : new JLabel());
        }
    }

    // The popup trigger (a right click) opens the menu.
    private static class SplitMenuButton extends Control<JButton> implements CPSplitMenuButton<JComponent> {
        SplitMenuButton() {
            super(new JButton());
            component.setComponentPopupMenu(new JPopupMenu());
        }

        @Override
        public void setDefaultCommand(String name, Command command) {
            component.setText(name);
            // Each call adds another listener, while the text shows only the last name.
            component.addActionListener(run(command));
        }

        @Override
        public void addCommand(String name, Command command) {
            component.getComponentPopupMenu().add(new JMenuItem(name)).addActionListener(run(command));
        }
    }

    private static class OverlayPanel extends Control<JLayeredPane> implements CPOverlayPanel<JComponent, JComponent> {
        OverlayPanel() {
            super(new JLayeredPane());
        }
    }

    @Override
    public CPFormPanel<JComponent> createFormPanel() {
        return new FormPanel();
    }

    @Override
    public CPSplitMenuButton<JComponent> createSplitMenuButton() {
        return new SplitMenuButton();
    }

    @Override
    public CPSpinner<JComponent, Double> createDoubleSpinner() {
        return new Spinner<Double>(0.0);
    }

    @Override
    public CPSpinner<JComponent, Integer> createIntegerSpinner() {
        return new Spinner<Integer>(0);
    }

    @Override
    public CPColorPicker<JComponent, Color> createColorPicker() {
        return new ColorPicker();
    }

    @Override
    public <T> CPComboBox<JComponent, T> createComboBox() {
        return new ComboBox<T>();
    }

    @Override
    public CPOverlayPanel<JComponent, JComponent> createOverlayPanel() {
        return new OverlayPanel();
    }

    @Override
    public CPCheckBox<JComponent> createCheckBox(String text) {
        return new CheckBox(text);
    }

    @Override
    public CPSlider<JComponent> createSlider() {
        return new Slider();
    }

    @Override
    public CPComponent<JComponent> createLabel(String text) {
        return new Control<JLabel>(new JLabel(text));
    }

    @Override
    public CPComponent<JComponent> createDrawingComponent(final IDrawing drawing) {
        // Painting hands off to the drawing on every repaint, with the origin at 0,0 and the whole
        // component as both the size and the clip rectangle.
        JComponent component = new JComponent() {
            @Override
            protected void paintComponent(final Graphics graphics) {
                drawing.draw(new IGraphics() {
                    @Override
                    public void setColor(CPColor<?> color) {
                        graphics.setColor(toNative(color));
                    }

                    @Override
                    public void fillRectangle(Rectangle2D rectangle) {
                        // Coordinates and sizes are truncated to int, so a rectangle at x 1.9
                        // starts at pixel 1.
                        graphics.fillRect((int) rectangle.x, (int) rectangle.y, (int) rectangle.width, (int) rectangle.height);
                    }
                }, new Point(0, 0), getWidth(), getHeight(), new Rectangle(0, 0, getWidth(), getHeight()));
            }
        };
        component.setPreferredSize(new Dimension(128, 16));
        return new Control<JComponent>(component);
    }
}
