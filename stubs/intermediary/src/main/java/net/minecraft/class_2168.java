// Stand-in for Minecraft's command source (class_2168): just what this mod calls, so it can run without the game.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.loader.StandInHost;

/** Who runs a command: a player, or the server console when the player is null. */
public class class_2168 {
    private final class_3222 player;
    private final Consumer<String> output;

    /** Each message goes to {@code output} as plain text, a failure marked. */
    public class_2168(class_3222 player, Consumer<String> output) {
        this.player = player;
        this.output = output;
    }

    /** Whether a player runs the command. */
    public boolean method_43737() {
        return player != null;
    }

    /** The player, or an exception for the console. */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /** Sends a failure message. */
    public void method_9213(class_2561 message) {
        output.accept(StandInHost.FAILURE_MARK + message);
    }

    /** Sends a success message. */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        output.accept(message.get().toString());
    }
}
