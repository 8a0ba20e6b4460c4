/*
 * Creates a deferred particle registry in the alpinewhispers namespace that holds one simple
 * particle, the snow globe flake; init submits it to the game registry.
 */
package net.valvivo.alpinewhispers.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

public class ParticleTypeRegistry {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create("alpinewhispers", Registries.PARTICLE_TYPE);

    /**
     * The false argument leaves the particle subject to the client's particle limit; this supplier
     * can only be resolved after init has run.
     */
    public static final RegistrySupplier<SimpleParticleType> SNOW_GLOBE_FLAKE = PARTICLE_TYPES.register("snow_globe_flake", () -> new SimpleParticleType(false) {});

    public static void init() {
        PARTICLE_TYPES.register();
    }

}
