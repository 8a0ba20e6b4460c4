// Stand-in for Minecraft's ParticleProvider: only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.particles.*;
import org.jetbrains.annotations.*;

public interface ParticleProvider<T extends ParticleOptions> {
    @Nullable
    Particle createParticle(T type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
