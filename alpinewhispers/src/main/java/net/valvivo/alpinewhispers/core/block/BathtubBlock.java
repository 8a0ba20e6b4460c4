/*
 * Keeps the two tub halves together. getStateForPlacement checks the spot for the head and returns
 * a FOOT state, and setPlacedBy then writes the HEAD beside it. updateShape turns a half to air
 * when its partner goes. Use on either half is sent to the head's block entity. Both halves get a
 * block entity and a ticker, but BathtubBlockEntity.tick returns early for the foot.
 */
package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.valvivo.alpinewhispers.core.block.entity.BathtubBlockEntity;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-block tub laid out like a bed: the HEAD lies one block in FACING from the FOOT. The water and
 * the tap live in the head's block entity.
 */
public class BathtubBlock extends BaseEntityBlock {
    /**
     * Rebuilds the block from its Properties alone.
     */
    public static final MapCodec<BathtubBlock> CODEC = simpleCodec(BathtubBlock::new);
    public static final EnumProperty<BedPart> PART = BlockStateProperties.BED_PART;
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public BathtubBlock(Properties properties) {
        super(properties);
        // FOOT is the default because placement returns this default with only FACING changed, so
        // the clicked block always becomes the foot.
        registerDefaultState(stateDefinition.any().setValue(PART, BedPart.FOOT).setValue(FACING, Direction.NORTH));
    }

    @Override
    protected @NotNull MapCodec<BathtubBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART);
    }

    /**
     * The foot goes where the player clicks, the head one block on in the player's facing; refused
     * when that block is taken.
     */
    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // Example: a player looking north who clicks (0, 64, 0) gets the foot there and the head
        // at (0, 64, -1).
        Direction facing = context.getHorizontalDirection();
        BlockPos head = context.getClickedPos().relative(facing);
        return context.getLevel().getBlockState(head).canBeReplaced(context) ? defaultBlockState().setValue(FACING, facing) : null;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // The head is written without a second check, because getStateForPlacement already tested
        // that block. Flag 3 sends a block update and syncs the change to clients.
        level.setBlock(pos.relative(state.getValue(FACING)), state.setValue(PART, BedPart.HEAD), 3);
    }

    /**
     * A half whose partner is gone turns to air, so breaking either half removes the other.
     */
    @Override
    protected @NotNull BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the partner's side matters; a change on any other side leaves this half
        // as it is.
        if (direction != partnerDirection(state)) return state;
        // The partner must be this block with the other PART. For example, a foot facing north
        // whose north neighbour is also a foot turns to air.
        return neighbor.is(this) && neighbor.getValue(PART) != state.getValue(PART) ? state : Blocks.AIR.defaultBlockState();
    }

    /**
     * A foot facing north has its partner to the north, and a head facing north has its partner to
     * the south.
     */
    private static Direction partnerDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(PART) == BedPart.FOOT ? facing : facing.getOpposite();
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Clicking the foot steps one block in FACING to reach the head, so the foot's own entity
        // is never used.
        BlockPos head = state.getValue(PART) == BedPart.HEAD ? pos : pos.relative(state.getValue(FACING));
        // If the head has no tub entity, the use passes on.
        if (level.getBlockEntity(head) instanceof BathtubBlockEntity tub) {
            tub.use();
            // use() runs on both sides, so the client changes its tap state locally as well.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return InteractionResult.PASS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BathtubBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns a ticker only when type is the registered bathtub type. It ticks on both client
        // and server.
        return createTickerHelper(type, EntityTypeRegistry.BATHTUB_BLOCK_ENTITY.get(), BathtubBlockEntity::tick);
    }
}
