// Stand-in for Minecraft's Identifier: just what this mod calls, so it can run without the game.
package net.minecraft.resources;

import java.util.regex.Matcher;

import net.fabricmc.loader.StandInHost;

/** A namespaced id such as minecraft:stick. */
public record Identifier(String namespace, String path) {
    /** Parses "namespace:path", or a bare path in the minecraft namespace; null when it is not a valid id. */
    public static Identifier tryParse(String id) {
        // ":stick" gives null here; the game reads minecraft:stick.
        Matcher matcher = StandInHost.IDENTIFIER.matcher(id);
        if (!matcher.matches()) {
            return null;
        }
        return new Identifier(matcher.group(1) == null ? "minecraft" : matcher.group(1), matcher.group(2));
    }
}
