// Stand-in for Brigadier's ArgumentType.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    int parse(String input, int start);
}
