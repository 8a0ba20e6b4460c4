package net.valvivo.alpinewhispers.core.block;

import net.minecraft.world.level.block.Block;

/**
 * Tree decoration; the star topper's light waves find it by its class.
 */
public class TreeBaublesBlock extends Block {
    public TreeBaublesBlock(Properties properties) {
        super(properties);
    }
}
