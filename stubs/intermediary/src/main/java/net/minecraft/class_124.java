// Stand-in for Minecraft's chat colours (class_124): just the ones this mod uses, so it can run without the game.
package net.minecraft;

public enum class_124 {
    field_1054, field_1060, field_1061, field_1065, field_1068, field_1075, field_1076, field_1080
}
