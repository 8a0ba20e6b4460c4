/*
 * Defines a chair two blocks tall: a lower seat half and an upper backrest half that share one
 * FACING value. getStateForPlacement checks there is room above and sets a lower state that faces
 * the player. setPlacedBy then writes the matching upper state, canSurvive ties the upper half to
 * a chair lower half beneath it, and onRemove clears the partner when either half becomes another
 * block. Outline shapes are built once for north, rotated into per-direction maps, and looked up
 * in getShape by half and facing.
 */
package net.valvivo.alpinewhispers.core.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.Util;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.ItemInteractionResult;
import net.valvivo.alpinewhispers.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChairBlock extends Block {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Both base shapes are declared before the maps below because static fields initialise in
     * textual order and the maps read these two.
     */
    private static final VoxelShape SHAPE_LOWER = makeLowerShape();
    private static final VoxelShape SHAPE_UPPER = makeUpperShape();
    /**
     * Shapes are modelled facing north and rotated once per horizontal direction when the class
     * loads, so getShape only looks them up.
     */
    public static final Map<Direction, VoxelShape> SHAPE_LOWER_MAP = Util.make(new HashMap<>(), map -> {
        for (Direction direction : Direction.Plane.HORIZONTAL.stream().toList()) {
            map.put(direction, GeneralUtil.rotateShape(Direction.NORTH, direction, SHAPE_LOWER));
        }
    });
    public static final Map<Direction, VoxelShape> SHAPE_UPPER_MAP = Util.make(new HashMap<>(), map -> {
        for (Direction direction : Direction.Plane.HORIZONTAL.stream().toList()) {
            map.put(direction, GeneralUtil.rotateShape(Direction.NORTH, direction, SHAPE_UPPER));
        }
    });

    /**
     * Unions seven boxes measured in sixteenths of a block, modelled facing north: legs, a seat
     * slab at heights 8 to 10, a lower bar at 4 to 6, and a back frame along z 11 to 13 whose top
     * bar reaches the top of the block. For example 3/16f is 0.1875, so the seat spans x 0.1875 to
     * 0.8125.
     */
    private static VoxelShape makeLowerShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape,Shapes.box(3/16f, 15/16f, 11/16f, 13/16f, 1, 13/16f), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(3/16f, 8/16f, 3/16f, 13/16f, 10/16f, 13/16f), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(3/16f, 0/16f, 11/16f, 5/16f, 15/16f, 13/16f), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(11/16f, 0/16f, 11/16f, 13/16f, 15/16f, 13/16f), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(4/16f, 4/16f, 4/16f, 12/16f, 6/16f, 12/16f), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(3/16f, 0/16f, 3/16f, 5/16f, 8/16f, 5/16f), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(11/16f, 0/16f, 3/16f, 13/16f, 8/16f, 5/16f), BooleanOp.OR);
        return shape;
    }

    /**
     * Continues the back into the block above with one panel from height 0 to 5/16, using the same
     * x and z span as the lower shape's top bar, so the two outlines meet at the block boundary.
     */
    private static VoxelShape makeUpperShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape,Shapes.box(3/16f, 0/16f, 11/16f, 13/16f, 5/16f, 13/16f), BooleanOp.OR);
        return shape;
    }

    // Places the upper half of the chair above the placed lower half.
    public void setPlacedBy(Level level, BlockPos blockPos, BlockState blockState, @Nullable LivingEntity livingEntity, ItemStack itemStack) {
        // The space above was checked in getStateForPlacement, so the upper half is set without
        // another check. Flag 3 updates neighbours and clients, and the copied FACING makes both
        // halves use the same rotation.
        BlockPos upperPos = blockPos.above();
        level.setBlock(upperPos, this.defaultBlockState().setValue(HALF, DoubleBlockHalf.UPPER).setValue(FACING, blockState.getValue(FACING)), 3);
        super.setPlacedBy(level, blockPos, blockState, livingEntity, itemStack);
    }

    public boolean canSurvive(BlockState state, LevelReader world, BlockPos pos) {
        // Lower halves follow the parent rule; an upper half survives only while a lower half of
        // this same block sits directly beneath it.
        if (state.getValue(HALF) != DoubleBlockHalf.UPPER) return super.canSurvive(state, world, pos);
        BlockState blockState = world.getBlockState(pos.below());
        return blockState.is(this) && blockState.getValue(HALF) == DoubleBlockHalf.LOWER;
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        BlockPos pos = ctx.getClickedPos();
        Level level = ctx.getLevel();

        // Null cancels placement. The upper half needs y+1 below the build limit, so with a limit
        // of 320 the highest allowed lower position is y 318. The block above must also be
        // replaceable, and FACING is the reverse of the player's look direction so the chair faces
        // them.
        return pos.getY() < level.getMaxBuildHeight() - 1 && level.getBlockState(pos.above()).canBeReplaced(ctx) ? this.defaultBlockState().setValue(FACING, ctx.getHorizontalDirection().getOpposite()).setValue(HALF, DoubleBlockHalf.LOWER) : null;
    }

    public ChairBlock(BlockBehaviour.Properties settings) {
        super(settings);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected @NotNull ItemInteractionResult useItemOn(ItemStack itemStack, BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // Only the seat half handles the interaction. Clicks on the upper half return PASS_TO_DEFAULT_BLOCK_INTERACTION.
        if (blockState.getValue(HALF) == DoubleBlockHalf.LOWER) {
            return GeneralUtil.onUse(level, player, interactionHand, blockHitResult, -0.2);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // Skipped when only this block's state changes, such as a new FACING, so the partner half
        // stays.
        if (!state.is(newState.getBlock())) {
            if (state.getValue(HALF) == DoubleBlockHalf.LOWER) {
                BlockPos blockPos = pos.above();
                BlockState blockState = world.getBlockState(blockPos);
                // The partner is cleared only if it is still this block with the opposite half, so
                // an unrelated block above is untouched; flag 35 is 3 plus the drop-suppressing
                // flag.
                if (blockState.getBlock() == this && blockState.getValue(HALF) == DoubleBlockHalf.UPPER) {
                    world.setBlock(blockPos, Blocks.AIR.defaultBlockState(), 35);
                }
            } else {
                BlockPos blockPos = pos.below();
                BlockState blockState = world.getBlockState(blockPos);
                if (blockState.getBlock() == this && blockState.getValue(HALF) == DoubleBlockHalf.LOWER) {
                    world.setBlock(blockPos, Blocks.AIR.defaultBlockState(), 35);
                }
            }
            super.onRemove(state, world, pos, newState, moved);
        }
    }

    /**
     * Returning false for every path type keeps mobs from planning routes through the chair.
     */
    protected boolean isPathfindable(BlockState blockState, PathComputationType pathComputationType) {
        return false;
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, HALF);
    }


    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Both maps hold all four horizontal directions, so every FACING value of a valid state
        // finds a shape.
        return state.getValue(HALF) == DoubleBlockHalf.UPPER ? SHAPE_UPPER_MAP.get(state.getValue(FACING)) : SHAPE_LOWER_MAP.get(state.getValue(FACING));
    }
}
