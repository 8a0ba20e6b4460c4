/*
 * Scatters falling needle particles under conifer leaves around the local player on each client
 * tick, and adds a "needle" client command that spawns a test burst in front of the player. The
 * tick handler samples random blocks near the player and keeps spruce or arolla pine leaves that
 * have air beneath them. It spawns a particle in that air block. Both paths use tint to give the
 * particles a pale random colour. Nothing is kept between ticks; the only outside state is the
 * config flag read on each tick.
 */
package net.valvivo.alpinewhispers.client.weather;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;
import net.valvivo.foundation.registry.FoundationParticles;

public class FallingNeedles {

    private static final int RADIUS = 12;
    /**
     * Number of random positions tried per tick. Each try costs one block lookup, so this and the
     * 30% roll below set how dense the effect is.
     */
    private static final int SAMPLES_PER_TICK = 100;

    public static void init() {
        ClientTickEvent.CLIENT_POST.register(FallingNeedles::tickClient);

        ClientCommandRegistrationEvent.EVENT.register((dispatcher, context) ->
                dispatcher.register(ClientCommandRegistrationEvent.literal("needle")
                        .executes(ctx -> {
                            Minecraft mc = Minecraft.getInstance();
                            LocalPlayer p = mc.player;
                            if (mc.level == null || p == null) return 0;

                            Vec3 look = p.getLookAngle();
                            int created = 0;

                            // Each of the 20 attempts lands about 2 blocks ahead horizontally,
                            // since only the x and z of the look vector are used. It is jittered
                            // by up to half a block and placed 0.5 to 1 block above eye height.
                            for (int i = 0; i < 20; i++) {
                                double x = p.getX() + look.x * 2.0 + (mc.level.random.nextDouble() - 0.5);
                                double y = p.getEyeY() + 0.5 + mc.level.random.nextDouble() * 0.5;
                                double z = p.getZ() + look.z * 2.0 + (mc.level.random.nextDouble() - 0.5);

                                Particle part = mc.particleEngine.createParticle(
                                        FoundationParticles.NEEDLE.get(),
                                        x, y, z, 0, 0, 0
                                );

                                // createParticle can return null, so only non-null particles are
                                // counted. Only even attempts are tinted, so "half tinted" is
                                // exact only when all 20 were created.
                                if (part != null) {
                                    created++;
                                    if (i % 2 == 0) tint(part, mc.level.random);
                                }
                            }

                            int result = created;
                            ctx.getSource().arch$sendSuccess(
                                    () -> Component.literal("[Needle] created " + result + "/20 (half tinted)"),
                                    false
                            );
                            // Returns 1 even when no particle was created; only a missing level or
                            // player returns 0.
                            return 1;
                        })
                )
        );
    }

    private static void tickClient(Minecraft mc) {
        ClientLevel world = mc.level;
        LocalPlayer player = mc.player;
        if (mc.isPaused() || world == null || player == null || !AlpineWhispersConfig.fallingNeedlesEnabled) {
            return;
        }

        RandomSource rng = world.random;
        BlockPos origin = player.blockPosition();

        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        for (int i = 0; i < SAMPLES_PER_TICK; i++) {
            // dx and dz span -12..12, while dy = nextInt(25) - 6 spans -6..18, so the box reaches
            // mostly above the player, where canopies are.
            int dx = rng.nextInt(RADIUS * 2 + 1) - RADIUS;
            int dy = rng.nextInt(RADIUS * 2 + 1) - (RADIUS / 2);
            int dz = rng.nextInt(RADIUS * 2 + 1) - RADIUS;
            cursor.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);

            BlockState state = world.getBlockState(cursor);
            if (!isNeedleLeaves(state)) continue;
            // Only about 30% of the matching leaf samples go on, which thins out the fall rate.
            if (rng.nextFloat() > 0.3F) continue;

            // The cursor is moved in place to the block under the leaves, and the next iteration's
            // set() resets it. This is why one mutable position can be reused. Particles spawn
            // only if that block is air.
            cursor.move(0, -1, 0);
            if (!world.getBlockState(cursor).isAir()) continue;

            // The particle gets a random x/z inside the block below and sits 0.4 above its base;
            // for example, leaves at y 80 give py = 79.4.
            double px = cursor.getX() + rng.nextDouble();
            double py = cursor.getY() + 0.4;
            double pz = cursor.getZ() + rng.nextDouble();

            Particle needle = mc.particleEngine.createParticle(
                    FoundationParticles.NEEDLE.get(),
                    px, py, pz, 0, 0, 0
            );
            if (needle != null) {
                tint(needle, rng);
            }
        }
    }

    private static void tint(Particle p, RandomSource r) {
        // v lies in [0.82, 0.92). Green adds 0.03 and blue adds 0.08, both clamped to 1, so v =
        // 0.87 gives (0.87, 0.90, 0.95), a near-white cool tint. A v just under 0.92 pushes blue
        // to the clamp.
        float v = 0.82f + r.nextFloat() * 0.10f;
        float greenBoost = 0.03f;
        p.setColor(v, Math.min(1f, v + greenBoost), Math.min(1f, v + 0.08f));
    }

    /**
     * Only these two leaf blocks shed needles; all other leaves are ignored.
     */
    private static boolean isNeedleLeaves(BlockState state) {
        return state.is(Blocks.SPRUCE_LEAVES) ||
                state.is(ObjectRegistry.AROLLA_PINE_LEAVES.get());
    }
}
