/*
 * Snowflake particle confined inside a snow globe. Each tick it swirls around the centre of the
 * block it spawned in and drifts down, held inside a cylinder of radius 5/16 between heights 3/16
 * and 13/16 of that block. The globe's redstone POWER, read every tick, scales the swirl,
 * turbulence and upward kicks, and lets settled flakes be thrown back up.
 */
package net.valvivo.alpinewhispers.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valvivo.alpinewhispers.core.block.SnowGlobeBlock;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class SnowGlobeFlakeParticle extends TextureSheetParticle {
    private static final double RADIUS = 0.3125;
    private static final double MIN_Y = 0.1875;
    private static final double MAX_Y = 0.8125;

    private final double centerX;
    private final double centerZ;
    private final double floorY;
    private final double ceilY;
    private final float swirlSpeed;
    private final float baseSize;
    private final BlockPos globePos;

    protected SnowGlobeFlakeParticle(ClientLevel level, double x, double y, double z,
                                     double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        // Bounds come from the spawn position's block: a flake spawned at y=4.3 gets floor 4.1875
        // and ceiling 4.8125.
        this.centerX = Math.floor(x) + 0.5;
        this.centerZ = Math.floor(z) + 0.5;
        this.floorY = Math.floor(y) + MIN_Y;
        this.ceilY = Math.floor(y) + MAX_Y;
        this.globePos = BlockPos.containing(x, y, z);

        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.hasPhysics = false;
        this.gravity = 0.0F;
        this.friction = 0.9F;
        // Lifetime is 50–89 ticks and size 0.012–0.026. Swirl magnitude is 0.004–0.008 with a
        // random sign, so flakes in one globe turn both ways.
        this.lifetime = 50 + this.random.nextInt(40);
        this.baseSize = 0.012F + this.random.nextFloat() * 0.014F;
        this.quadSize = this.baseSize;
        this.swirlSpeed = (this.random.nextBoolean() ? 1.0F : -1.0F) * (0.004F + this.random.nextFloat() * 0.004F);

        float shade = 0.92F + this.random.nextFloat() * 0.08F;
        this.setColor(shade, shade, 1.0F);
        this.pickSprite(sprites);
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        // Post-increment: with lifetime 50 the flake is removed on the tick when age was already
        // 50.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }

        float storm = stormIntensity();

        double dx = this.x - this.centerX;
        double dz = this.z - this.centerZ;
        // Adding (-dz, dx) pushes velocity at right angles to the offset from centre, which
        // produces rotation. At full power the swirl is seven times stronger.
        double swirl = this.swirlSpeed * (1.0 + storm * 6.0);
        this.xd += -dz * swirl;
        this.zd += dx * swirl;

        double turbulence = 0.0015 + storm * 0.012;
        this.xd += (this.random.nextDouble() - 0.5) * turbulence;
        this.zd += (this.random.nextDouble() - 0.5) * turbulence;

        if (storm > 0.0F) {
            // Subtracting 0.35 instead of 0.5 biases the kick upward, by +0.0009 times storm per
            // tick on average.
            this.yd += (this.random.nextDouble() - 0.35) * 0.006 * storm;
            // Lifetime rises in step with age, which freezes the remaining time below 20 ticks.
            // While POWER stays at 10 or more, the flake neither dies nor enters its 15-tick fade.
            if (this.age > this.lifetime - 20 && storm > 0.6F) {
                this.lifetime += 1;
            }
        }

        // Gravity is applied before damping, and downward speed is capped at 0.012 per tick.
        this.yd -= 0.0008;
        this.yd = Math.max(this.yd, -0.012);

        this.xd *= this.friction;
        this.yd *= 0.96;
        this.zd *= this.friction;

        this.x += this.xd;
        this.y += this.yd;
        this.z += this.zd;

        dx = this.x - this.centerX;
        dz = this.z - this.centerZ;
        double dist = Math.sqrt(dx * dx + dz * dz);
        // Projects the flake back onto the cylinder wall and reverses horizontal motion at 40%.
        if (dist > RADIUS) {
            double scale = RADIUS / dist;
            this.x = this.centerX + dx * scale;
            this.z = this.centerZ + dz * scale;
            this.xd *= -0.4;
            this.zd *= -0.4;
        }

        if (this.y > this.ceilY) {
            this.y = this.ceilY;
            this.yd = -Math.abs(this.yd) * 0.3;
        }

        if (this.y <= this.floorY) {
            this.y = this.floorY;
            // Above storm 0.3, a landed flake has a storm/2 chance per tick of being relaunched.
            // At full power that is 50%, with upward speed 0.01–0.04. Otherwise the flake rests
            // motionless.
            if (storm > 0.3F && this.random.nextFloat() < storm * 0.5F) {
                this.yd = 0.01 + this.random.nextDouble() * 0.03 * storm;
            } else {
                this.xd = 0.0;
                this.yd = 0.0;
                this.zd = 0.0;
            }
        }

        this.setPos(this.x, this.y, this.z);

        int fade = this.lifetime - this.age;
        // Fades over the last 15 ticks; with 6 ticks left, alpha is 0.4.
        this.alpha = fade < 15 ? fade / 15.0F : 1.0F;
    }

    private float stormIntensity() {
        BlockState state = this.level.getBlockState(this.globePos);
        // If the block is no longer a snow globe, the flake behaves as in an unpowered globe.
        if (!(state.getBlock() instanceof SnowGlobeBlock)) return 0.0F;
        return state.getValue(SnowGlobeBlock.POWER) / 15.0F;
    }

    @Override
    public float getQuadSize(float partialTicks) {
        // Size pulses between 70% and 100% of baseSize, with a period of about 15.7 ticks.
        // partialTicks keeps the pulse smooth between ticks.
        return this.baseSize * (0.85F + 0.15F * Mth.sin((this.age + partialTicks) * 0.4F));
    }

    @Override
    public @NotNull ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @OnlyIn(Dist.CLIENT)
    public record Provider(SpriteSet sprites) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new SnowGlobeFlakeParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
