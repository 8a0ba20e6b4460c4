/*
 * A waterloggable, horizontally facing block whose block entity can hold one applied full-cube
 * block state. On placement and on every neighbour update it recomputes four edge flags from
 * adjacent cornices with the same facing, and getShape builds both its outline and its collision
 * box from those flags. Right-clicking with an accepted block item stores that block's default
 * state and sets APPLIED. A pickaxe reverses this and drops the stored block, and breaking the
 * cornice drops it for non-creative players. useItemOn changes APPLIED and the stored mimic state
 * together, and it reads APPLIED to choose between applying and removing.
 */
package net.valvivo.alpinewhispers.core.block;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.ItemInteractionResult;
import net.valvivo.alpinewhispers.core.block.entity.FireplaceCorniceBlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * EntityBlock provides the FireplaceCorniceBlockEntity that stores the mimic state, and
 * SimpleWaterloggedBlock works together with the WATERLOGGED property.
 */
public class FireplaceCorniceBlock extends Block implements EntityBlock, SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * For each edge flag, true means no matching cornice joins on that side, so that edge's box is
     * drawn. updateConnections clears the flag when a matching cornice is found.
     */
    public static final BooleanProperty TOP = BooleanProperty.create("top");
    public static final BooleanProperty BOTTOM = BooleanProperty.create("bottom");
    public static final BooleanProperty LEFT = BooleanProperty.create("left");
    public static final BooleanProperty RIGHT = BooleanProperty.create("right");
    /**
     * True while a block is applied. useItemOn reads it to decide whether a click applies a block
     * or removes one.
     */
    public static final BooleanProperty APPLIED = BooleanProperty.create("applied");

    /**
     * The default state has every edge open, nothing applied, and faces NORTH while dry.
     */
    public FireplaceCorniceBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(WATERLOGGED, false)
                .setValue(TOP, true)
                .setValue(BOTTOM, true)
                .setValue(LEFT, true)
                .setValue(RIGHT, true)
                .setValue(APPLIED, false)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // All seven properties must be registered here, because setValue on an unregistered
        // property throws.
        builder.add(FACING, WATERLOGGED, TOP, BOTTOM, LEFT, RIGHT, APPLIED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        // Only a water source sets this, since flowing water reports a different fluid type.
        boolean waterlogged = context.getLevel().getFluidState(pos).getType() == Fluids.WATER;
        // FACING is the opposite of the player's look direction, so a player looking north places
        // a cornice that faces SOUTH, toward them.
        BlockState state = defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(WATERLOGGED, waterlogged)
                .setValue(TOP, true)
                .setValue(BOTTOM, true)
                .setValue(LEFT, true)
                .setValue(RIGHT, true)
                .setValue(APPLIED, false);
        // Edges are computed from neighbours already in the world, so a cornice placed beside a
        // matching one starts out joined.
        return updateConnections(state, context.getLevel(), pos);
    }

    @Override
    public @NotNull BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // Scheduling a water tick lets nearby water react to the waterlogged cornice as it
            // would to a water source.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        // The direction and neighborState arguments are ignored, and all four checked sides are
        // reread on every update.
        return updateConnections(state, level, pos);
    }

    @Override
    public @NotNull FluidState getFluidState(BlockState state) {
        // A waterlogged cornice reports a still water source, which matches the tick scheduled in
        // updateShape.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public @NotNull RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each cornice gets its own block entity, and that entity is where the applied block state
        // lives.
        return new FireplaceCorniceBlockEntity(pos, state);
    }

    /**
     * Decides which block states may be applied: no null or empty state, and nothing implementing
     * EntityBlock as this block does, which rules out another cornice.
     */
    private static boolean canAccept(BlockState state) {
        if (state == null || state.isAir()) return false;
        if (state.getBlock() instanceof EntityBlock) return false;
        // The mimic must use the same render value this block returns from getRenderShape.
        if (state.getRenderShape() != RenderShape.MODEL) return false;
        // The shape is taken at the origin in an empty getter, so each block is judged by its
        // default state alone. Only full cubes pass, so a slab's default bottom half is rejected.
        return Block.isShapeFullBlock(state.getShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO));
    }

    /**
     * Only a cornice with the same FACING joins. Any other block, or a cornice that faces another
     * way, leaves the edge open.
     */
    private static boolean isConnected(Direction facing, BlockState neighbor) {
        if (!(neighbor.getBlock() instanceof FireplaceCorniceBlock)) {
            return false;
        }
        return neighbor.getValue(FACING) == facing;
    }

    /**
     * All four flags start true, and each is cleared where a joining neighbour is found; the world
     * is only read. Example: a NORTH-facing cornice with matching cornices above and to the west
     * gets TOP false and RIGHT false, while BOTTOM and LEFT stay true.
     */
    private static BlockState updateConnections(BlockState state, BlockGetter level, BlockPos pos) {
        Direction facing = state.getValue(FACING);
        boolean top = true;
        boolean bottom = true;
        boolean left = true;
        boolean right = true;
        BlockState upState = level.getBlockState(pos.above());
        BlockState downState = level.getBlockState(pos.below());
        // Above and below are checked the same way for every facing.
        if (isConnected(facing, upState)) {
            top = false;
        }
        if (isConnected(facing, downState)) {
            bottom = false;
        }
        // The neighbour read as "left" depends on FACING, so LEFT and RIGHT stay relative to the
        // front. Facing NORTH, the east neighbour clears LEFT; facing SOUTH, the west
        // one does. Any other FACING value leaves LEFT and RIGHT true.
        if (facing == Direction.SOUTH) {
            BlockState westState = level.getBlockState(pos.west());
            BlockState eastState = level.getBlockState(pos.east());
            if (isConnected(facing, westState)) {
                left = false;
            }
            if (isConnected(facing, eastState)) {
                right = false;
            }
        } else if (facing == Direction.NORTH) {
            BlockState eastState = level.getBlockState(pos.east());
            BlockState westState = level.getBlockState(pos.west());
            if (isConnected(facing, eastState)) {
                left = false;
            }
            if (isConnected(facing, westState)) {
                right = false;
            }
        } else if (facing == Direction.EAST) {
            BlockState southState = level.getBlockState(pos.south());
            BlockState northState = level.getBlockState(pos.north());
            if (isConnected(facing, southState)) {
                left = false;
            }
            if (isConnected(facing, northState)) {
                right = false;
            }
        } else if (facing == Direction.WEST) {
            BlockState northState = level.getBlockState(pos.north());
            BlockState southState = level.getBlockState(pos.south());
            if (isConnected(facing, northState)) {
                left = false;
            }
            if (isConnected(facing, southState)) {
                right = false;
            }
        }
        // Only the four edge flags change; FACING, WATERLOGGED and APPLIED are carried over from
        // the given state.
        return state.setValue(TOP, top)
                .setValue(BOTTOM, bottom)
                .setValue(LEFT, left)
                .setValue(RIGHT, right);
    }

    @Override
    public @NotNull ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        Item item = stack.getItem();
        // A pickaxe only ever removes an applied block, never applies one.
        if (item instanceof PickaxeItem) {
            if (!state.getValue(APPLIED)) {
                // With nothing applied, the click falls through to useWithoutItem, which passes.
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
            if (level.isClientSide) {
                // The client reports success without changing anything, and the server then makes
                // the change and syncs it.
                return ItemInteractionResult.SUCCESS;
            }
            BlockEntity blockEntity = level.getBlockEntity(pos);
            // If the block entity is missing or of another type, nothing changes but CONSUME is
            // still returned.
            if (blockEntity instanceof FireplaceCorniceBlockEntity fireplaceEntity) {
                BlockState mimic = fireplaceEntity.getMimicState();
                if (mimic != null && !mimic.isAir()) {
                    // One item of the stored block's type is dropped; only the block is kept, so
                    // state properties are not carried into the item.
                    popResource(level, pos, new ItemStack(mimic.getBlock()));
                }
                BlockState newState = state.setValue(APPLIED, false);
                // Flag 3 both notifies neighbours and sends the new state to clients.
                level.setBlock(pos, newState, 3);
                fireplaceEntity.setMimicState(null);
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.sendBlockUpdated(pos, state, newState, 3);
                    // The event gets the removed block's id, or air's id when no mimic was stored.
                    serverLevel.levelEvent(2001, pos, Block.getId(mimic == null ? Blocks.AIR.defaultBlockState() : mimic));
                }
            }
            return ItemInteractionResult.CONSUME;
        }
        if (state.getValue(APPLIED)) {
            // While a block is applied, other items are ignored, so the applied block must be
            // removed with a pickaxe before another can be applied.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (item instanceof BlockItem blockItem) {
            // The item's default block state is used, so a log item always gives its default axis
            // whatever way it would have been placed.
            BlockState mimic = blockItem.getBlock().defaultBlockState();
            if (!canAccept(mimic)) {
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
            if (level.isClientSide) {
                return ItemInteractionResult.SUCCESS;
            }
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (blockEntity instanceof FireplaceCorniceBlockEntity fireplaceEntity) {
                BlockState newState = state.setValue(APPLIED, true);
                // The mimic is stored before the state with APPLIED true is set, which is the
                // reverse of the removal order.
                fireplaceEntity.setMimicState(mimic);
                level.setBlock(pos, newState, 3);
                // The applied block is dropped again on removal, so it is used up here
                if (!player.isCreative()) {
                    stack.shrink(1);
                }
                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.sendBlockUpdated(pos, state, newState, 3);
                    serverLevel.levelEvent(2001, pos, Block.getId(mimic));
                }
            }
            return ItemInteractionResult.CONSUME;
        }
        // Items that are neither a pickaxe nor a block item fall through to default handling.
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> list, TooltipFlag flag) {
        // Colours are plain 0xRRGGBB values passed to TextColor.fromRgb.
        final int beige = 0xf5deb3;
        final int gold = 0xffd700;

        // Until hasShiftDown returns true, only the hint line is shown and the two info lines are
        // skipped.
        if (!Screen.hasShiftDown()) {
            Component key = Component.literal("[SHIFT]")
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(gold)));
            // The coloured key label is passed as the argument of the translatable hint line.
            list.add(Component.translatable("tooltip.alpinewhispers.tooltip_information.hold", key)
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));
            return;
        }

        list.add(Component.translatable("tooltip.alpinewhispers.fireplace_cornice.info_0")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));

        // An empty component puts a blank line between the two info lines.
        list.add(Component.empty());

        list.add(Component.translatable("tooltip.alpinewhispers.fireplace_cornice.info_1")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(beige))));
    }

    @Override
    public @NotNull BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof FireplaceCorniceBlockEntity fireplaceEntity) {
            BlockState mimic = fireplaceEntity.getMimicState();
            // Drops the mimic only when the player fails the same isCreative check that decides
            // whether the item was used up when applied. Either the item was consumed and comes
            // back here, or it was never taken.
            if (mimic != null && !mimic.isAir() && !player.isCreative()) {
                // Only the block type is dropped here, the same as in pickaxe removal.
                popResource(level, pos, new ItemStack(mimic.getBlock()));
            }
        }
        // The superclass call keeps the default break behaviour; the mimic drop above is added on
        // top of it.
        super.playerWillDestroy(level, pos, state, player);
        return state;
    }

    @Override
    public @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // An empty-hand click does nothing, and PASS_TO_DEFAULT_BLOCK_INTERACTION results from
        // useItemOn end here too.
        return InteractionResult.PASS;
    }

    /**
     * Each true edge flag adds one box, and the boxes are mirrored for each facing. For example,
     * the top box spans z 0 to 5 when facing SOUTH and z 11 to 16 when facing NORTH,
     * which is 16 minus 5. A joined edge adds nothing, so cornices in a row show no inner boxes.
     */
    @Override
    public @NotNull VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Direction facing = state.getValue(FACING);
        boolean top = state.getValue(TOP);
        boolean bottom = state.getValue(BOTTOM);
        boolean left = state.getValue(LEFT);
        boolean right = state.getValue(RIGHT);

        // The shape starts empty and gains boxes only from true flags. A cornice joined on all
        // four sides therefore has an empty outline and no collision.
        VoxelShape shape = Shapes.empty();
        if (facing == Direction.SOUTH) {
            if (left) shape = Shapes.or(shape, box(0.0, 0.0, 0.0, 4.0, 16.0, 4.0));
            if (right) shape = Shapes.or(shape, box(12.0, 0.0, 0.0, 16.0, 16.0, 4.0));
            if (top) shape = Shapes.or(shape, box(0.0, 11.0, 0.0, 16.0, 16.0, 5.0));
            // The bottom box is a thin plate one pixel deep; facing SOUTH it spans z 1 to 2 and y
            // 0 to 10.
            if (bottom) shape = Shapes.or(shape, box(0.0, 0.0, 1.0, 16.0, 10.0, 2.0));
        } else if (facing == Direction.NORTH) {
            if (left) shape = Shapes.or(shape, box(12.0, 0.0, 12.0, 16.0, 16.0, 16.0));
            if (right) shape = Shapes.or(shape, box(0.0, 0.0, 12.0, 4.0, 16.0, 16.0));
            if (top) shape = Shapes.or(shape, box(0.0, 11.0, 11.0, 16.0, 16.0, 16.0));
            if (bottom) shape = Shapes.or(shape, box(0.0, 0.0, 14.0, 16.0, 10.0, 15.0));
        } else if (facing == Direction.EAST) {
            if (left) shape = Shapes.or(shape, box(0.0, 0.0, 12.0, 4.0, 16.0, 16.0));
            if (right) shape = Shapes.or(shape, box(0.0, 0.0, 0.0, 4.0, 16.0, 4.0));
            if (top) shape = Shapes.or(shape, box(0.0, 11.0, 0.0, 5.0, 16.0, 16.0));
            // Facing EAST, the bottom plate lies along x 1 to 2, the SOUTH plate turned onto the x
            // axis.
            if (bottom) shape = Shapes.or(shape, box(1.0, 0.0, 0.0, 2.0, 10.0, 16.0));
        } else if (facing == Direction.WEST) {
            if (left) shape = Shapes.or(shape, box(12.0, 0.0, 0.0, 16.0, 16.0, 4.0));
            if (right) shape = Shapes.or(shape, box(12.0, 0.0, 12.0, 16.0, 16.0, 16.0));
            if (top) shape = Shapes.or(shape, box(11.0, 11.0, 0.0, 16.0, 16.0, 16.0));
            if (bottom) shape = Shapes.or(shape, box(14.0, 0.0, 0.0, 15.0, 10.0, 16.0));
        }
        return shape;
    }

    @Override
    public @NotNull VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision uses the same boxes as the outline, so joined edges also stop blocking
        // movement.
        return getShape(state, level, pos, context);
    }
}
