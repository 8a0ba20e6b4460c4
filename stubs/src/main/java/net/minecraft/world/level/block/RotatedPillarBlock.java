// Stand-in for Minecraft's RotatedPillarBlock: logs and wood, with their axis.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

/**
 * No axis from the clicked face on placement and no X/Z swap on rotation, unlike vanilla.
 */
public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

    public RotatedPillarBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(AXIS, Direction.Axis.Y));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AXIS); }
}
