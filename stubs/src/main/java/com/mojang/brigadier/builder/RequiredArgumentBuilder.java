// Stand-in for Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final ArgumentType<T> type;

    /**
     * Drops the name, which Brigadier keeps.
     */
    public RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.type = type; }
    public int parse(String input, int start) { return type.parse(input, start); }
}
