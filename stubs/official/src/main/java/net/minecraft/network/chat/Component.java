// Stand-in for Minecraft's Component: just what this mod calls, so it can run without the game.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** A chat message; the host prints its plain text, and its colour is not kept. */
public class Component {
    private final StringBuilder text;

    private Component(String text) {
        this.text = new StringBuilder(text);
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(ChatFormatting formatting) {
        return this;
    }

    public Component append(Component sibling) {
        text.append(sibling.text);
        return this;
    }

    /**
     * This gives plain text; the game's toString gives a debug form.
     */
    @Override
    public String toString() {
        return text.toString();
    }
}
