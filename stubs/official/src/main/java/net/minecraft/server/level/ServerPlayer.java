// Stand-in for Minecraft's ServerPlayer: just what this mod calls, so it can run without the game.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;

public class ServerPlayer {
    private final BlockPos blockPosition;

    /** A player whose feet are in the given block. */
    public ServerPlayer(BlockPos blockPosition) {
        this.blockPosition = blockPosition;
    }

    /** The block the player's feet are in. */
    public BlockPos blockPosition() {
        return blockPosition;
    }
}
