// Replacement for the command library's CommandContext: written from how this mod calls it.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

/** The source of one command run and the arguments parsed on the way to its node. */
public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        Object value = arguments.get(name);
        if (value == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        // A wrong type throws ClassCastException here, IllegalArgumentException in the library.
        return clazz.cast(value);
    }

    /** Called by the dispatcher as each argument is parsed. */
    public void putArgument(String name, Object value) {
        arguments.put(name, value);
    }
}
