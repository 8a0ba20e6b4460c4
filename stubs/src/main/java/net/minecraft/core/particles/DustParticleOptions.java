// Stand-in for Minecraft's DustParticleOptions: a colour and a scale.
package net.minecraft.core.particles;

import org.joml.*;

public record DustParticleOptions(Vector3f getColor, float getScale) implements ParticleOptions {
    @Override
    public ParticleType<?> getType() { return ParticleTypes.DUST; }
}
