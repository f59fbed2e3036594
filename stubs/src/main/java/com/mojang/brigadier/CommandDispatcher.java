// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;

public class CommandDispatcher<S> {
    public final List<LiteralArgumentBuilder<S>> commands = new ArrayList<>();

    /**
     * Returns nothing, unlike Brigadier's register, which returns the built node.
     */
    public void register(LiteralArgumentBuilder<S> command) { commands.add(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        for (LiteralArgumentBuilder<S> command : commands) {
            Command<S> found = find(command, input, 0);
            if (found != null) {
                // The context holds only the input string, not Brigadier's parsed arguments.
                return found.run(new CommandContext<>(input));
            }
        }
        throw new CommandSyntaxException("Unknown or incomplete command: " + input);
    }

    private Command<S> find(ArgumentBuilder<S, ?> node, String input, int start) {
        int end = node.parse(input, start);
        if (end < 0 || end < input.length() && input.charAt(end) != ' ') {
            return null;
        }
        if (end == input.length()) {
            return node.getCommand();
        }
        for (ArgumentBuilder<S, ?> child : node.children) {
            Command<S> found = find(child, input, end + 1);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
