// Stand-in for the host (Minecraft): the text formats the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GOLD, BOLD, YELLOW, WHITE, AQUA, RED, LIGHT_PURPLE, GRAY
}
