// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;

    /**
     * The duration is ignored here, unlike Minecraft, which stores it.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this.effect = effect;
    }

    public Holder<MobEffect> getEffect() { return effect; }
}
