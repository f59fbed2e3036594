// Stand-in for Brigadier's CommandContext.
package com.mojang.brigadier.context;

/**
 * Holds only the input.
 */
public class CommandContext<S> {
    private final String input;

    public CommandContext(String input) { this.input = input; }
    public String getInput() { return input; }
}
