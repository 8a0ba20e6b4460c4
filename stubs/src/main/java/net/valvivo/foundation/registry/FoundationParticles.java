// Replacement for the foundation library's FoundationParticles: its needle particle, registered with its provider on first use.
package net.valvivo.foundation.registry;

import dev.architectury.registry.registries.*;
import net.minecraft.client.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.valvivo.foundation.client.particle.*;

public final class FoundationParticles {
    private static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create("foundation", Registries.PARTICLE_TYPE);

    public static final RegistrySupplier<SimpleParticleType> NEEDLE = PARTICLE_TYPES.register("needle", () -> new SimpleParticleType(false) {});

    static {
        PARTICLE_TYPES.register();
        Minecraft.getInstance().particleEngine.register(NEEDLE.get(), NeedleParticle.Provider::new);
    }
}
