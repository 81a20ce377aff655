// Replacement for the command library's CommandDispatcher: written from how this mod calls it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Holds the registered command trees and runs a line of input through them. The input is read
 * word by word: at each node a literal child equal to the next word wins, otherwise the argument
 * children are tried in order and the first that parses is taken.
 */
public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        String rest = input;
        while (!rest.isEmpty()) {
            String word = rest.split(" ", 2)[0];
            String token = word;
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException failure = null;
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (child instanceof LiteralArgumentBuilder && child.getName().equals(word)) {
                    next = child;
                    break;
                }
            }
            // Takes the first argument that parses and never backtracks; the library tries every
            // path and prefers one that reads all the input.
            for (ArgumentBuilder<S, ?> child : node.getArguments()) {
                if (next == null && child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    token = argument.getType().isGreedy() ? rest : word;
                    try {
                        context.putArgument(argument.getName(), argument.getType().parse(token));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        failure = failure == null ? e : failure;
                    }
                }
            }
            if (next == null) {
                throw failure != null ? failure : new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
            }
            node = next;
            rest = token.length() < rest.length() ? rest.substring(token.length() + 1) : "";
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.getCommand().run(context);
    }
}
