// Replacement for the command library's CommandSyntaxException: written from how this mod calls it.
package com.mojang.brigadier.exceptions;

/** Thrown when input does not fit the command tree; the message says why. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        // Message only, without the input position the library's getMessage adds.
        super(message);
    }
}
