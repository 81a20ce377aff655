// Replacement for the command library's StringArgumentType: written from how this mod calls it.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    /** Up to the next space, of letters, digits and _ - . + alone, as the library reads a word. */
    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    /** The rest of the line. */
    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(String text) throws CommandSyntaxException {
        if (!greedy && !text.matches("[0-9A-Za-z_\\-.+]*")) {
            throw new CommandSyntaxException("Expected whitespace to end one argument, but found trailing data at '" + text + "'");
        }
        return text;
    }

    @Override
    public boolean isGreedy() {
        return greedy;
    }
}
