/*
 * Base of every toolkit-neutral control, giving style classes and access to the wrapped native
 * widget.
 */
package com.daltevex.crossplatform;

public interface CPComponent<Component> {
    void setStyleClass(String... styles);

    Component getNativeComponent();
}
