/*
 * Panel built from left and right pairs, one pair per row.
 */
package com.daltevex.crossplatform;

public interface CPFormPanel<Component> extends CPComponent<Component> {
    void add(CPComponent<Component> left, CPComponent<Component> right);
}
