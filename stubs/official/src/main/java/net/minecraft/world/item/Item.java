// Stand-in for Minecraft's Item: just what this mod calls, so it can run without the game.
package net.minecraft.world.item;

public class Item {
    private final int maxStackSize;

    public Item(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(maxStackSize);
    }
}
