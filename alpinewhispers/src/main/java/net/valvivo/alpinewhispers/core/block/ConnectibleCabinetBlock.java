/*
 * Defines a cabinet whose block entity stores items and opens a menu on use, and whose TYPE
 * property records whether it joins matching cabinets beside it. getStateForPlacement and
 * neighborChanged both map FACING to a left and right neighbour and pass them to getType, which
 * asks isConnectable about each side. A changed TYPE is written back with neighbour updates, so a
 * row of cabinets refreshes one after another. Removal drops the stored items, and comparators
 * read the fill level through the block entity.
 */
package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.valvivo.alpinewhispers.core.block.entity.CabinetBlockEntity;
import net.valvivo.alpinewhispers.core.util.GeneralUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConnectibleCabinetBlock extends BaseEntityBlock {

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final EnumProperty<GeneralUtil.LineConnectingType> TYPE = GeneralUtil.LINE_CONNECTING_TYPE;

    /**
     * Both suppliers are resolved on each playSound call, not when the block is constructed.
     */
    private final Supplier<SoundEvent> openSound;
    private final Supplier<SoundEvent> closeSound;

    public ConnectibleCabinetBlock(BlockBehaviour.Properties properties, Supplier<SoundEvent> openSound, Supplier<SoundEvent> closeSound, Supplier<Boolean> thin) {
        super(properties);
        this.openSound = openSound;
        this.closeSound = closeSound;
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(OPEN, false).setValue(TYPE, GeneralUtil.LineConnectingType.NONE));
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState blockState, Level level, BlockPos blockPos, Player player, BlockHitResult blockHitResult) {
        // The client reports success without opening anything; only the server opens the menu.
        if (level.isClientSide)
            return InteractionResult.SUCCESS;

        BlockEntity blockEntity = level.getBlockEntity(blockPos);
        // If the block entity is missing or of another type, nothing opens, yet the server still
        // returns CONSUME.
        if (blockEntity instanceof CabinetBlockEntity cabinet)
            player.openMenu(cabinet);
        return InteractionResult.CONSUME;
    }

    public void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // Items drop only when the block becomes a different block, so a change of OPEN, TYPE or
        // FACING keeps the contents. The comparator update lets neighbouring comparators see the
        // emptied container.
        if (!state.is(newState.getBlock())) {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof Container) {
                Containers.dropContents(world, pos, (Container) blockEntity);
                world.updateNeighbourForOutputSignal(pos, this);
            }
            super.onRemove(state, world, pos, newState, moved);
        }
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CabinetBlockEntity(pos, state);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return null;
    }

    @Override
    public @NotNull RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public void setPlacedBy(Level world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack itemStack) {
        // Only a renamed item passes its name on; the name is stored as the block entity's
        // components, in a map holding just that name.
        if (itemStack.has(DataComponents.CUSTOM_NAME)) {
            BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof CabinetBlockEntity cabinet)
                cabinet.setComponents(DataComponentMap.builder()
                        .set(DataComponents.CUSTOM_NAME, itemStack.getHoverName()).build()
                );
        }
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) {
        return true;
    }

    public int getAnalogOutputSignal(BlockState state, Level world, BlockPos pos) {
        // Yields 0 to 15 from how full the block entity's container is.
        return AbstractContainerMenu.getRedstoneSignalFromBlockEntity(world.getBlockEntity(pos));
    }

    @Override
    public @NotNull BlockState rotate(BlockState state, Rotation rotation) {
        // Only FACING turns here; TYPE is not recomputed.
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    public @NotNull BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring is expressed as the rotation the mirror implies for the current facing.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        builder.add(OPEN);
        builder.add(TYPE);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // The cabinet faces the player placing it and always starts closed.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        BlockState state = defaultBlockState().setValue(FACING, facing).setValue(OPEN, false);

        Level level = ctx.getLevel();
        BlockPos pos = ctx.getClickedPos();

        // Left and right neighbours as seen from the front of the cabinet
        GeneralUtil.LineConnectingType type = switch (facing) {
            // Worked example: a north-facing cabinet takes the default branch, so its left is
            // east. With a north-facing cabinet of the same block to the east and nothing to the
            // west, it gets LEFT.
            case EAST -> getType(state, level.getBlockState(pos.south()), level.getBlockState(pos.north()));
            case SOUTH -> getType(state, level.getBlockState(pos.west()), level.getBlockState(pos.east()));
            case WEST -> getType(state, level.getBlockState(pos.north()), level.getBlockState(pos.south()));
            default -> getType(state, level.getBlockState(pos.east()), level.getBlockState(pos.west()));
        };

        return state.setValue(TYPE, type);
    }

    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        if (level.isClientSide)
            return;

        Direction facing = state.getValue(FACING);

        // Same neighbour mapping as getStateForPlacement, so placement and later updates agree on left and
        // right.
        GeneralUtil.LineConnectingType type = switch (facing) {
            case EAST -> getType(state, level.getBlockState(pos.south()), level.getBlockState(pos.north()));
            case SOUTH -> getType(state, level.getBlockState(pos.west()), level.getBlockState(pos.east()));
            case WEST -> getType(state, level.getBlockState(pos.north()), level.getBlockState(pos.south()));
            default -> getType(state, level.getBlockState(pos.east()), level.getBlockState(pos.west()));
        };

        // Writing only on a change ends the chain: flag 3 notifies neighbours, whose recomputation
        // finds nothing new and writes nothing, so updates do not loop back and forth.
        if (state.getValue(TYPE) != type)
            level.setBlock(pos, state.setValue(TYPE, type), 3);
    }

    /**
     * Both connected gives MIDDLE, only left gives LEFT, only right gives RIGHT, and neither gives NONE.
     */
    private GeneralUtil.LineConnectingType getType(BlockState self, BlockState left, BlockState right) {
        // Each side is tested on its own; the neighbour's OPEN and TYPE play no part.
        boolean leftConnected = isConnectable(left, self);
        boolean rightConnected = isConnectable(right, self);

        if (leftConnected && rightConnected)
            return GeneralUtil.LineConnectingType.MIDDLE;
        if (leftConnected)
            return GeneralUtil.LineConnectingType.LEFT;
        if (rightConnected)
            return GeneralUtil.LineConnectingType.RIGHT;
        return GeneralUtil.LineConnectingType.NONE;
    }

    private boolean isConnectable(BlockState state, BlockState self) {
        // The block check comes first so that, with && short-circuiting, FACING is read only from
        // a state known to have it; a cabinet of this block turned another way does not join.
        return state.getBlock() == self.getBlock() && state.getValue(FACING) == self.getValue(FACING);
    }

    public void playSound(Level world, BlockPos pos, boolean isOpen) {
        // A null player sends the sound to every nearby player, at volume 1.0 and pitch 1.1.
        world.playSound(null, pos, isOpen ? this.openSound.get() : this.closeSound.get(), SoundSource.BLOCKS, 1.0F, 1.1F);
    }
}
