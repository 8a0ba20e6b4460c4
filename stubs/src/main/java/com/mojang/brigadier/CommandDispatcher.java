// Stand-in for Brigadier's CommandDispatcher: registered literals run by name.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { literals.put(command.getLiteral(), command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        // The whole input must match a literal, whereas Brigadier also parses arguments and child
        // nodes.
        LiteralArgumentBuilder<S> literal = literals.get(input);
        if (literal == null || literal.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return literal.getCommand().run(new CommandContext<>(source));
    }
}
