package net.valvivo.alpinewhispers.core.block;

import net.minecraft.world.level.block.Block;

/**
 * Tree decoration; the star topper's light waves find it by its class.
 */
public class GarlandBlock extends Block {
    public GarlandBlock(Properties properties) {
        super(properties);
    }
}
