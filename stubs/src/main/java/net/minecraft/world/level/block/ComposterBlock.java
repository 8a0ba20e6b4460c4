// Stand-in for Minecraft's ComposterBlock: only its table of compostable items and their chances.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.level.*;

public class ComposterBlock extends Block {
    public static final Map<ItemLike, Float> COMPOSTABLES = new HashMap<>();

    public ComposterBlock(Properties properties) { super(properties); }
}
