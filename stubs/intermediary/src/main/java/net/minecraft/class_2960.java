// Stand-in for Minecraft's identifier (class_2960): just what this mod calls, so it can run without the game.
package net.minecraft;

import java.util.regex.Matcher;

import net.fabricmc.loader.StandInHost;

/** A namespaced id such as minecraft:stick. */
public record class_2960(String namespace, String path) {
    /** Parses "namespace:path", or a bare path in the minecraft namespace; null when it is not a valid id. */
    public static class_2960 method_12829(String id) {
        // ":stick" gives null here; the game reads minecraft:stick.
        Matcher matcher = StandInHost.IDENTIFIER.matcher(id);
        if (!matcher.matches()) {
            return null;
        }
        return new class_2960(matcher.group(1) == null ? "minecraft" : matcher.group(1), matcher.group(2));
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }
}
