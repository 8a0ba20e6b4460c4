/*
 * Runs the client-side effects of a star placed on a tree. Each tick it may add a glint around the
 * star, and while the feature is enabled, it is night or the block gets redstone power, and leaves
 * lie one or two blocks below, it rescans the blocks beneath for decorations every 100 ticks. A
 * wave front expands from the star every 120 ticks and lights each cached decoration with coloured
 * dust as the front passes it, with a chime on alternate waves when a player is near.
 */
package net.valvivo.alpinewhispers.core.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.core.block.FairyLightsBlock;
import net.valvivo.alpinewhispers.core.block.GarlandBlock;
import net.valvivo.alpinewhispers.core.block.TreeBaublesBlock;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.SoundEventRegistry;

import org.joml.Vector3f;

public class StarTopperBlockEntity extends BlockEntity {

    public static final int WAVE_TICKS = 120;
    /**
     * At 0.3 blocks per tick the front reaches the farthest scanned corner, sqrt(64 + 64 + 196) =
     * 18 blocks away, around phase 60 of the 120-tick wave.
     */
    private static final float WAVE_SPEED = 0.3f;
    private static final int SCAN_INTERVAL = 100;
    private static final int SCAN_RADIUS = 8;
    private static final int SCAN_DEPTH = 14;
    private static final int CHIME_RANGE = 16;

    private static final Vector3f[] COLORS = {
            new Vector3f(1.0f, 0.82f, 0.35f),
            new Vector3f(1.0f, 0.35f, 0.30f),
            new Vector3f(0.45f, 0.90f, 0.50f),
            new Vector3f(1.0f, 0.95f, 0.85f)
    };

    private final List<BlockPos> decorations = new ArrayList<>();
    private int scanCooldown;
    private boolean crowning;

    public StarTopperBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.STAR_TOPPER_BLOCK_ENTITY.get(), pos, state);
    }

    public static void clientTick(Level level, BlockPos pos, StarTopperBlockEntity star) {
        glint(level, pos, level.random);
        star.crowning = AlpineWhispersConfig.starTreeLights
                && (isNight(level) || level.hasNeighborSignal(pos))
                && onTree(level, pos);

        // Zeroing the cooldown makes the first tick back in the crowning state rescan at once
        // instead of waiting 100 ticks.
        if (!star.crowning) {
            star.decorations.clear();
            star.scanCooldown = 0;
            return;
        }
        // Between scans the cache is not refreshed, so decorations placed or broken show up within
        // 100 ticks.
        if (--star.scanCooldown <= 0) {
            star.scanCooldown = SCAN_INTERVAL;
            star.scan(level, pos);
        }

        long t = level.getGameTime();
        int phase = (int) (t % WAVE_TICKS);
        // Chime at the start of every second wave
        if (phase == 0 && (t / WAVE_TICKS) % 2 == 0 && AlpineWhispersConfig.starChime && playerNear(level, pos)) {
            level.playLocalSound(pos, SoundEventRegistry.STAR_TOPPER_CHIME.get(), SoundSource.BLOCKS,
                    0.6f, 1.0f, false);
        }

        // Light decorations lying within the expanding wave front
        float front = phase * WAVE_SPEED;
        RandomSource rng = level.random;
        for (BlockPos deco : star.decorations) {
            double dist = Math.sqrt(deco.distSqr(pos));
            // The half-open band runs from the last tick's front to this one, so the bands meet
            // exactly and each decoration lights on exactly one tick per wave.
            if (dist < (phase - 1) * WAVE_SPEED || dist >= front) {
                continue;
            }
            // floorMod keeps the index in 0 to 3 even for negative hash codes, and because the
            // hash depends only on the position, a decoration keeps its colour across rescans.
            Vector3f color = COLORS[Math.floorMod(deco.hashCode(), COLORS.length)];
            for (int i = 0; i < 2; i++) {
                level.addParticle(new DustParticleOptions(color, 0.7f),
                        deco.getX() + 0.2 + rng.nextDouble() * 0.6,
                        deco.getY() + 0.2 + rng.nextDouble() * 0.6,
                        deco.getZ() + 0.2 + rng.nextDouble() * 0.6,
                        0.0, 0.0, 0.0);
            }
            if (rng.nextFloat() < 0.35f) {
                level.addParticle(ParticleTypes.END_ROD,
                        deco.getX() + 0.5, deco.getY() + 0.5, deco.getZ() + 0.5,
                        0.0, 0.005, 0.0);
            }
        }
    }

    private void scan(Level level, BlockPos star) {
        decorations.clear();
        // The scan covers a 17 by 17 column from 1 to 14 blocks below the star, which is 4046
        // positions.
        for (BlockPos pos : BlockPos.betweenClosed(
                star.offset(-SCAN_RADIUS, -SCAN_DEPTH, -SCAN_RADIUS),
                star.offset(SCAN_RADIUS, -1, SCAN_RADIUS))) {
            Block block = level.getBlockState(pos).getBlock();
            if (block instanceof FairyLightsBlock || block instanceof GarlandBlock || block instanceof TreeBaublesBlock) {
                // betweenClosed reuses one mutable position while iterating, so each match is
                // copied before it is stored.
                decorations.add(pos.immutable());
            }
        }
    }

    private static void glint(Level level, BlockPos pos, RandomSource rng) {
        if (rng.nextFloat() >= 0.15f) {
            return;
        }
        float phi = rng.nextFloat() * (float) (Math.PI * 2.0);
        float r = 0.22f + rng.nextFloat() * 0.10f;
        float theta = rng.nextFloat() * (float) (Math.PI * 2.0);
        // Spherical angles place the glint on a shell of radius 0.22 to 0.32 around a point 0.68
        // above the block's base, on about 15% of ticks.
        double x = pos.getX() + 0.5 + Mth.cos(theta) * Mth.cos(phi) * r;
        double y = pos.getY() + 0.68 + Mth.sin(phi) * r;
        double z = pos.getZ() + 0.5 + Mth.sin(theta) * Mth.cos(phi) * r;
        level.addParticle(ParticleTypes.END_ROD, x, y, z, 0.0, 0.002, 0.0);
    }

    private static boolean onTree(Level level, BlockPos pos) {
        return level.getBlockState(pos.below()).is(BlockTags.LEAVES)
                || level.getBlockState(pos.below(2)).is(BlockTags.LEAVES);
    }

    private static boolean isNight(Level level) {
        // Night is day time 12500 to 23500 inclusive within the 24000-tick day.
        long day = level.getDayTime() % 24000L;
        return day >= 12500L && day <= 23500L;
    }

    private static boolean playerNear(Level level, BlockPos pos) {
        return level.getNearestPlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, CHIME_RANGE, false) != null;
    }

    /**
     * Gives the value set by the last client tick; only clientTick sets it, so it stays false
     * where that never runs.
     */
    public boolean isCrowning() {
        return crowning;
    }
}
