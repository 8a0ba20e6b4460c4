// Stand-in for Minecraft's LiquidBlock: a block that is its fluid's source.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
    private final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid, Properties properties) {
        super(properties.replaceable().noCollission());
        this.fluid = fluid;
    }

    @Override
    protected FluidState getFluidState(BlockState state) { return fluid.getSource(false); }
}
