// Stand-in for Minecraft's MutableComponent: a literal text or a translation key, and a style.
package net.minecraft.network.chat;

import java.util.*;

import net.minecraft.*;

public class MutableComponent implements Component {
    private final String text;
    private Style style = Style.EMPTY;

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        return withStyle(style.withColor(TextColor.fromRgb(format.getColor())));
    }

    @Override
    public String toString() { return text; }
}
