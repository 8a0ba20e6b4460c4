// Stand-in for Minecraft's Style: only the colour, which is all this mod sets.
package net.minecraft.network.chat;

public record Style(TextColor getColor) {
    public static final Style EMPTY = new Style(null);

    public Style withColor(TextColor color) { return new Style(color); }
}
