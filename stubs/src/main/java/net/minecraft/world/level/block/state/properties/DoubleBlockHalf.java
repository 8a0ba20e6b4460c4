// Stand-in for Minecraft's DoubleBlockHalf.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.*;

/**
 * Here toString gives UPPER or LOWER, unlike Minecraft, whose toString returns the lower-case
 * serialized name.
 */
public enum DoubleBlockHalf implements StringRepresentable {
    UPPER,LOWER;

    @Override
    public String getSerializedName() { return name().toLowerCase(); }
}
