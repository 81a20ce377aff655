// Stand-in for Minecraft's item (class_1792): just what this mod calls, so it can run without the game.
package net.minecraft;

public class class_1792 {
    private final int maxStackSize;

    public class_1792(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    /** The most of this item that one stack holds. */
    public int method_7882() {
        return maxStackSize;
    }
}
