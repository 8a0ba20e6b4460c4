// Stand-in for Minecraft's LivingEntity: made with its type's attributes; only its effects, which this mod reads and removes.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        Objects.requireNonNull(DefaultAttributes.SUPPLIERS.get(type), "no attributes for " + type);
    }

    /**
     * Replaces any instance of the same effect and returns true, where Minecraft first checks the
     * entity can be affected and merges with an existing instance.
     */
    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) { }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { }
}
