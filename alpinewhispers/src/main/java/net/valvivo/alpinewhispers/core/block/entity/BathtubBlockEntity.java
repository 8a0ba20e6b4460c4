/*
 * Per-tick state for a bathtub's tap, water, knob and waves. The block's use calls use(), and tick
 * runs on both sides. Each tick first copies every value into its prev field, so the renderer can
 * blend the two through the partial getters. While there is water, living entities inside stir up
 * waves. When the tub is full, the server clears harmful effects and converts zombies, and the
 * client puffs steam.
 */
package net.valvivo.alpinewhispers.core.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.AABB;
import net.valvivo.alpinewhispers.core.block.BathtubBlock;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

/**
 * Water and tap of a bathtub. Only the HEAD half's entity is used; an open tap fills the tub over
 * bathtubFillSeconds and closes itself when the tub is full.
 */
public class BathtubBlockEntity extends BlockEntity {
    /**
     * At 0.2 per tick, the knob takes 5 ticks to go from closed (0) to open (1).
     */
    private static final float KNOB_SPEED = 0.2f;

    private boolean open;
    private float fill, prevFill;
    private float knob, prevKnob;
    /**
     * slosh is wave strength from 0 to 1; it is raised by wading entities and decays each tick.
     */
    private float slosh, prevSlosh;

    public BathtubBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.BATHTUB_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * An open tap closes; a closed tap over a full tub pulls the plug; otherwise the tap opens.
     */
    public void use() {
        // The cycle runs: closed and not full opens, open closes, and closed and full empties.
        if (open) {
            open = false;
        } else if (fill >= 1.0f) {
            fill = 0.0f;
        } else {
            open = true;
        }
        setChanged();
    }

    public static void tick(Level level, BlockPos pos, BlockState state, BathtubBlockEntity tub) {
        // The foot half's entity stops here, so its values stay at their initial zeros.
        if (state.getValue(BathtubBlock.PART) != BedPart.HEAD) return;
        tub.prevFill = tub.fill;
        tub.prevKnob = tub.knob;
        tub.prevSlosh = tub.slosh;

        if (tub.open) {
            // Steps by whole ticks, so float error cannot leave the tub a tick short of full.
            float ticks = AlpineWhispersConfig.bathtubFillSeconds * 20.0f;
            // Example: with bathtubFillSeconds 10, ticks is 200. A fill of 0.5 becomes (round(100)
            // + 1) / 200 = 0.505, and 200 ticks take an empty tub to exactly 1. If the setting
            // changes, the current fill is snapped to the new step size.
            tub.fill = Math.min(1.0f, (Math.round(tub.fill * ticks) + 1) / ticks);
            if (tub.fill >= 1.0f) tub.open = false;
        }
        // The knob eases toward 1 while open and toward 0 while closed.
        tub.knob = Mth.approach(tub.knob, tub.open ? 1.0f : 0.0f, KNOB_SPEED);
        // Waves lose 10% of their strength each tick.
        tub.slosh *= 0.9f;
        // An empty tub skips the entity checks and the steam.
        if (tub.fill <= 0.0f) return;

        BlockPos foot = pos.relative(state.getValue(BathtubBlock.FACING).getOpposite());
        // The box spans both halves and is one block high. Example: head at (0, 64, -1) facing
        // north, foot at (0, 64, 0), gives x 0..1, y 64..65, z -1..1.
        AABB water = new AABB(Math.min(pos.getX(), foot.getX()), pos.getY(), Math.min(pos.getZ(), foot.getZ()),
                Math.max(pos.getX(), foot.getX()) + 1, pos.getY() + 1, Math.max(pos.getZ(), foot.getZ()) + 1);
        for (LivingEntity entity : level.getEntitiesOfClass(LivingEntity.class, water)) {
            // Wading raises the waves, falling does not.
            tub.slosh = Math.min(1.0f, tub.slosh + (float) Math.sqrt(entity.getDeltaMovement().horizontalDistanceSqr()));
            // Effects and conversions happen only on the server and only in a full tub.
            if (level.isClientSide || tub.fill < 1.0f) continue;
            if (AlpineWhispersConfig.bathtubCleansesEffects) {
                // The effects are collected into a list first, so none are removed while the
                // active-effect map is being walked.
                entity.getActiveEffects().stream().map(MobEffectInstance::getEffect)
                        .filter(effect -> effect.value().getCategory() == MobEffectCategory.HARMFUL).toList()
                        .forEach(entity::removeEffect);
            }
            // Drowned is itself a Zombie, so it is excluded to keep a drowned from being converted
            // again.
            if (AlpineWhispersConfig.bathtubDrownsZombies && entity instanceof Zombie zombie && !(zombie instanceof Drowned)) {
                // true keeps the zombie's equipment across the conversion.
                zombie.convertTo(EntityType.DROWNED, true);
            }
        }
        // Steam rises only on the client, only in a full tub, on about one tick in five.
        if (level.isClientSide && AlpineWhispersConfig.bathtubSteam && tub.fill >= 1.0f && level.random.nextFloat() < 0.2f) {
            // Puffs are inset 0.2 from the box's edges and start just below the top of the block,
            // drifting slowly upward.
            level.addParticle(ParticleTypes.CLOUD, water.minX + 0.2 + level.random.nextDouble() * (water.maxX - water.minX - 0.4),
                    pos.getY() + 0.95, water.minZ + 0.2 + level.random.nextDouble() * (water.maxZ - water.minZ - 0.4), 0.0, 0.02, 0.0);
        }
    }

    public float getFillRatio(float partial) {
        // partial runs from 0 at the last tick to 1 at the current one.
        return Mth.lerp(partial, prevFill, fill);
    }

    public boolean isFilling() {
        return open && fill < 1.0f;
    }

    public float getKnob(float partial) {
        return Mth.lerp(partial, prevKnob, knob);
    }

    public float getSlosh(float partial) {
        return Mth.lerp(partial, prevSlosh, slosh);
    }
}
