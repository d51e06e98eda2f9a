/*
 * Button that runs a default command when pressed and offers further named commands in a menu.
 */
package com.daltevex.crossplatform;

import com.daltevex.command.Command;

public interface CPSplitMenuButton<Component> extends CPComponent<Component> {
    void setDefaultCommand(String name, Command command);

    void addCommand(String name, Command command);
}
