// Stand-in for Minecraft's AirBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class AirBlock extends Block {
    /**
     * Forces replaceable and no collision whatever properties come in, while Minecraft's AirBlock
     * uses the properties it is given.
     */
    public AirBlock(Properties properties) { super(properties.replaceable().noCollission()); }

    @Override
    public boolean isAir() { return true; }

    @Override
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
}
