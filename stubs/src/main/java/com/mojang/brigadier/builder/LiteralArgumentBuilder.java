// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    /**
     * Public here; Brigadier's constructor is protected.
     */
    public LiteralArgumentBuilder(String literal) { this.literal = literal; }
    public int parse(String input, int start) { return input.startsWith(literal, start) ? start + literal.length() : -1; }
}
