// Stand-in for Minecraft's ChatFormatting: the colours this mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY(0xAAAAAA), YELLOW(0xFFFF55);

    private final int color;

    ChatFormatting(int color) { this.color = color; }

    public Integer getColor() { return color; }
}
