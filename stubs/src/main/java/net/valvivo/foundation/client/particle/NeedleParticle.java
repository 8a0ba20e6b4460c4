// Replacement for the foundation library's needle particle: a needle drifting slowly down.
package net.valvivo.foundation.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.core.particles.*;

public class NeedleParticle extends TextureSheetParticle {
    NeedleParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
        super(level, x, y, z);
        lifetime = 80 + random.nextInt(40);
        gravity = 0.04F;
        quadSize *= 0.5F;
        xd = (random.nextDouble() - 0.5) * 0.02;
        zd = (random.nextDouble() - 0.5) * 0.02;
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() { return ParticleRenderType.PARTICLE_SHEET_OPAQUE; }

    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new NeedleParticle(level, x, y, z, sprites);
        }
    }
}
