/*
 * Type for a panel of overlaid layers; it declares no methods beyond CPComponent.
 */
package com.daltevex.crossplatform;

public interface CPOverlayPanel<Component, Child> extends CPComponent<Component> {
}
