// Replacement for the command library's ArgumentType: written from how this mod calls it.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Turns the text of one argument into its value. */
public interface ArgumentType<T> {
    /**
     * The library's parse reads a StringReader, not a String.
     */
    T parse(String text) throws CommandSyntaxException;

    /** A greedy argument takes the rest of the line instead of one word. */
    default boolean isGreedy() {
        return false;
    }
}
