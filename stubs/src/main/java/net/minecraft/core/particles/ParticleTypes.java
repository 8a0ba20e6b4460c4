// Stand-in for Minecraft's ParticleTypes: the vanilla particle types this mod spawns.
package net.minecraft.core.particles;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class ParticleTypes {
    public static final SimpleParticleType END_ROD = simple("end_rod");
    public static final SimpleParticleType SNOWFLAKE = simple("snowflake");
    public static final SimpleParticleType CLOUD = simple("cloud");
    public static final ParticleType<DustParticleOptions> DUST = register("dust", new ParticleType<>(false) {});
    public static final ParticleType<BlockParticleOption> BLOCK = register("block", new ParticleType<>(false) {});

    private static SimpleParticleType simple(String name) { return register(name, new SimpleParticleType(false)); }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), type);
    }
}
