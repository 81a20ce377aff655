// The stand-in host's start class for part 002 (official names): it starts the mod as Fabric
// and the game would, then reads commands from standard input. It is not part of Minecraft.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.StandInHost;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;

public final class StandInServer {
    private StandInServer() {
    }

    /** Arguments: the player's position {@code x y z}, default 0 64 0. */
    public static void main(String[] args) throws IOException {
        StandInHost.run(args, StandInServer::registerCommands, (block, output) -> new CommandSourceStack(
                block == null ? null : new ServerPlayer(new BlockPos(block[0], block[1], block[2])), output));
    }

    /** Fires the command registration event with the dispatcher, as the game does. */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Registry access and environment are passed as null, unlike in the game.
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, null));
    }
}
