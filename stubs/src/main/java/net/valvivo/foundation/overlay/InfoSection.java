// Replacement for the foundation library's InfoSection: a titled block of text lines or item icons.
package net.valvivo.foundation.overlay;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.item.*;

public record InfoSection(Component title, List<Component> lines, List<ItemStack> icons, int perRow, boolean decorations) {
    public static InfoSection lines(Component title, List<Component> lines) {
        return new InfoSection(title, List.copyOf(lines), List.of(), 0, false);
    }

    public static InfoSection icons(Component title, List<ItemStack> icons, int perRow) {
        return new InfoSection(title, List.of(), List.copyOf(icons), perRow, false);
    }

    public static InfoSection title(Component title) { return new InfoSection(title, List.of(), List.of(), 0, false); }

    public InfoSection withDecorations() { return new InfoSection(title, lines, icons, perRow, true); }
}
