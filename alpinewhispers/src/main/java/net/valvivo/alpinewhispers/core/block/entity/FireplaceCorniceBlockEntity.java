/*
 * Stores the optional block state a cornice imitates. The setter calls setChanged each time the
 * value is set, so a change marks the block entity as changed.
 */
package net.valvivo.alpinewhispers.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the block state a fireplace cornice mimics, or null when none is applied.
 */
public class FireplaceCorniceBlockEntity extends BlockEntity {
    @Nullable
    private BlockState mimicState;

    public FireplaceCorniceBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.FIREPLACE_CORNICE_BLOCK_ENTITY.get(), pos, state);
    }

    @Nullable
    public BlockState getMimicState() {
        return mimicState;
    }

    /**
     * Passing null clears the mimicked state.
     */
    public void setMimicState(@Nullable BlockState mimicState) {
        this.mimicState = mimicState;
        setChanged();
    }
}
