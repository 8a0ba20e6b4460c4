// Stand-in for Minecraft's LivingEntity: only its effects, which this mod reads and removes.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    public boolean addEffect(MobEffectInstance effect) {
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) { return activeEffects.remove(effect) != null; }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
}
