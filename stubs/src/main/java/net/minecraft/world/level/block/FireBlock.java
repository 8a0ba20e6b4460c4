// Stand-in for Minecraft's FireBlock: only its table of flammable blocks.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.world.level.block.state.*;

public class FireBlock extends Block {
    private final Map<Block, Integer> burnOdds = new HashMap<>();

    public FireBlock(Properties properties) { super(properties.noCollission().replaceable()); }

    /**
     * The encouragement argument is ignored; vanilla also stores it as the block's ignite odds.
     */
    public void setFlammable(Block block, int encouragement, int flammability) {
        burnOdds.put(block, flammability);
    }

    public int getBurnOdds(BlockState state) { return burnOdds.getOrDefault(state.getBlock(), 0); }
}
