// Stand-in for Brigadier's StringArgumentType.
package com.mojang.brigadier.arguments;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) { this.greedy = greedy; }
    public static StringArgumentType string() { return new StringArgumentType(false); }
    public static StringArgumentType greedyString() { return new StringArgumentType(true); }

    public int parse(String input, int start) {
        if (greedy || start >= input.length()) {
            return start < input.length() ? input.length() : -1;
        }
        if (input.charAt(start) == '"') {
            int close = input.indexOf('"', start + 1);
            return close < 0 ? -1 : close + 1;
        }
        // Unquoted words end at a space; Brigadier allows only letters, digits and _-.+.
        int space = input.indexOf(' ', start);
        return space == start ? -1 : space < 0 ? input.length() : space;
    }
}
