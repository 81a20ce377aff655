// Stand-in for Minecraft's CommandSourceStack: just what this mod calls, so it can run without the game.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.loader.StandInHost;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, or the server console when the player is null. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final Consumer<String> output;

    /** Each message goes to {@code output} as plain text, a failure marked. */
    public CommandSourceStack(ServerPlayer player, Consumer<String> output) {
        this.player = player;
        this.output = output;
    }

    public boolean isPlayer() {
        return player != null;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public void sendFailure(Component message) {
        output.accept(StandInHost.FAILURE_MARK + message);
    }

    /**
     * broadcastToOps is ignored here; the game can also send the message to other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        output.accept(message.get().toString());
    }
}
