// Stand-in for Minecraft's ChatFormatting: just the colours this mod uses, so it can run without the game.
package net.minecraft;

public enum ChatFormatting {
    AQUA, DARK_PURPLE, GOLD, GRAY, GREEN, LIGHT_PURPLE, RED, YELLOW
}
