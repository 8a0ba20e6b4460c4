// Stand-in for Minecraft's AxeItem: its table of blocks and their stripped kin.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.world.level.block.*;

public class AxeItem extends Item {
    public static final Map<Block, Block> STRIPPABLES = new HashMap<>();

    public AxeItem(Properties properties) { super(properties.stacksTo(1)); }
}
