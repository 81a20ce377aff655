// Replacement for the command library's ArgumentBuilder: written from how this mod calls it. A
// builder is itself the node of the command tree that the dispatcher walks.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;

import java.util.ArrayList;
import java.util.List;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    private Command<S> command;

    protected abstract T getThis();

    /** The literal word, or the argument's name. */
    public abstract String getName();

    /** Adds a child; a child under a name that is already there is merged into it. */
    public T then(ArgumentBuilder<S, ?> argument) {
        for (ArgumentBuilder<S, ?> child : arguments) {
            if (child.getName().equals(argument.getName())) {
                if (child != argument) {
                    argument.arguments.forEach(child::then);
                    if (argument.command != null) {
                        child.command = argument.command;
                    }
                }
                return getThis();
            }
        }
        arguments.add(argument);
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    public List<ArgumentBuilder<S, ?>> getArguments() {
        return arguments;
    }

    public Command<S> getCommand() {
        return command;
    }
}
