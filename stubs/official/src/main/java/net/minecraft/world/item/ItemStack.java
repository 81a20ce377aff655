// Stand-in for Minecraft's ItemStack: just what this mod calls, so it can run without the game.
package net.minecraft.world.item;

public class ItemStack {
    private final int maxStackSize;

    ItemStack(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    /** The most of this item that one stack holds. */
    public int getMaxStackSize() {
        return maxStackSize;
    }
}
