/*
 * Single action with no arguments or result, run by buttons and menu items.
 */
package com.daltevex.command;

public interface Command {
    void execute();
}
