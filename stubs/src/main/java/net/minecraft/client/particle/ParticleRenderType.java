// Stand-in for Minecraft's ParticleRenderType: the sheets particles are drawn in, by identity.
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_OPAQUE = new ParticleRenderType() {
    };
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() {
    };
}
