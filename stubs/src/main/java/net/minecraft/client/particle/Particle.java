// Stand-in for Minecraft's Particle: only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;

public abstract class Particle {
    protected final ClientLevel level;
    protected double xo, yo, zo, x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true;
    protected int age, lifetime;
    protected float gravity;
    protected float friction = 0.98F;
    protected float rCol = 1.0F, gCol = 1.0F, bCol = 1.0F, alpha = 1.0F;
    protected final RandomSource random = RandomSource.create();

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        setPos(x, y, z);
        lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    public void setColor(float particleRed, float particleGreen, float particleBlue) {
        rCol = particleRed;
        gCol = particleGreen;
        bCol = particleBlue;
    }

    public float[] getColor() {
        return new float[]{rCol, gCol, bCol};
    }

    /**
     * Does nothing, unlike Minecraft's tick, which ages the particle, applies gravity and friction
     * and moves it.
     */
    public void tick() {
    }

    public abstract ParticleRenderType getRenderType();

    public void remove() {
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 getPos() { return new Vec3(x, y, z); }
}
