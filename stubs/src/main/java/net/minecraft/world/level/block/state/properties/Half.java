// Stand-in for Minecraft's Half.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.*;

/**
 * Here toString gives TOP or BOTTOM, unlike Minecraft, whose toString returns the lower-case
 * serialized name.
 */
public enum Half implements StringRepresentable {
    TOP,BOTTOM;

    @Override
    public String getSerializedName() { return name().toLowerCase(); }
}
