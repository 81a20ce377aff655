// Stand-in for Minecraft's server player (class_3222): just what this mod calls, so it can run without the game.
package net.minecraft;

public class class_3222 {
    private final class_2338 blockPos;

    /** A player whose feet are in the given block. */
    public class_3222(class_2338 blockPos) {
        this.blockPos = blockPos;
    }

    /** The block the player's feet are in. */
    public class_2338 method_24515() {
        return blockPos;
    }
}
