package net.valvivo.alpinewhispers.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

/**
 * Tap and water of a sink. The water level rises by one every 20 ticks while the tap is open, up to
 * 3, and sinks the same way while it is closed.
 */
public class SinkBlockEntity extends BlockEntity {
    public static final int MAX_LEVEL = 3;
    private static final int TICKS_PER_LEVEL = 20;
    private static final float BASIN_FLOOR = 10f / 16f;
    private static final float BASIN_DEPTH = 4.5f / 16f;

    private boolean open;
    private long toggleTime = -100;
    private int waterLevel;
    private int levelTicks;
    private float displayLevel, prevDisplayLevel;
    private float slosh, prevSlosh;

    public SinkBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.SINK_BLOCK_ENTITY.get(), pos, state);
    }

    public void toggle() {
        open = !open;
        toggleTime = level == null ? 0 : level.getGameTime();
        levelTicks = 0;
        setChanged();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, SinkBlockEntity sink) {
        sink.prevDisplayLevel = sink.displayLevel;
        sink.prevSlosh = sink.slosh;
        int target = sink.open ? MAX_LEVEL : 0;
        if (sink.waterLevel != target && ++sink.levelTicks >= TICKS_PER_LEVEL) {
            sink.levelTicks = 0;
            sink.waterLevel += sink.open ? 1 : -1;
            sink.slosh = 1.0f;
        }
        sink.displayLevel += (sink.waterLevel - sink.displayLevel) * 0.1f;
        sink.slosh *= 0.9f;
    }

    public boolean isOpen() {
        return open;
    }

    public long getToggleTime() {
        return toggleTime;
    }

    public int getWaterLevel() {
        return waterLevel;
    }

    public float getDisplayLevel(float partial) {
        return Mth.lerp(partial, prevDisplayLevel, displayLevel);
    }

    public float getSlosh(float partial) {
        return Mth.lerp(partial, prevSlosh, slosh);
    }

    /**
     * Height of the water surface in the basin, in block units, for a water level from 0 to 3.
     */
    public static float surfaceHeight(float level) {
        return BASIN_FLOOR + BASIN_DEPTH * Mth.clamp(level, 0f, MAX_LEVEL) / MAX_LEVEL;
    }
}
