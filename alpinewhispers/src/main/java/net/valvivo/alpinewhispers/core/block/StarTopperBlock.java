/*
 * A star block whose block entity ticks only in a client level. The server gets no ticker. The
 * block has no getRenderShape override, so BaseEntityBlock's default render shape applies.
 */
package net.valvivo.alpinewhispers.core.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.core.block.entity.StarTopperBlockEntity;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Star for the top of a tree. Its renderer draws the block model, so the block itself renders
 * nothing; its block entity ticks on the client only.
 */
public class StarTopperBlock extends BaseEntityBlock {
    /**
     * Rebuilds the block from its Properties alone.
     */
    public static final MapCodec<StarTopperBlock> CODEC = simpleCodec(StarTopperBlock::new);

    public StarTopperBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull MapCodec<StarTopperBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new StarTopperBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // getTicker is asked separately for each side's level, so a server level gets null. The
        // lambda drops the block state because clientTick takes only the level, position and
        // entity.
        return level.isClientSide ? createTickerHelper(type, EntityTypeRegistry.STAR_TOPPER_BLOCK_ENTITY.get(),
                (l, pos, s, star) -> StarTopperBlockEntity.clientTick(l, pos, star)) : null;
    }
}
