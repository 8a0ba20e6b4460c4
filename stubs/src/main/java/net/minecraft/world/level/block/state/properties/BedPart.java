// Stand-in for Minecraft's BedPart.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.*;

/**
 * Here toString gives HEAD or FOOT, unlike Minecraft, whose toString returns the lower-case
 * serialized name.
 */
public enum BedPart implements StringRepresentable {
    HEAD,FOOT;

    @Override
    public String getSerializedName() { return name().toLowerCase(); }
}
