/*
 * Drives client weather that appears only in groves: a smoothed snowfall level for rendering,
 * short particle avalanches sliding down snowy slopes near the player, and an occasional ambient
 * sound. tickClient runs after every client tick and, unless the game is paused, updates snowfall.
 * While the player stands in a grove in clear weather, it also ramps avalancheIntensity, advances
 * and starts avalanches, and counts toward the next ambient sound. All state lives in static
 * fields shared by the tick handler, the "avalanche" command and getSnowfallLevel. Avalanche
 * placement and motion rely on groundAt to find the surface and on findDownhill to pick a slope
 * direction.
 */
package net.valvivo.alpinewhispers.client.weather;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent;
import dev.architectury.event.events.client.ClientTickEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.SoundEventRegistry;

public class GroveSnowWeather {

    /**
     * Current and previous tick's snowfall are kept as a pair so getSnowfallLevel can interpolate
     * between ticks.
     */
    private static float snowfallLevel = 0.0f;
    private static float previousSnowfallLevel = 0.0f;

    /**
     * Rises by 0.002 per grove tick, so it passes the 0.35 start threshold after 175 ticks.
     * Outside a grove it decays by 5% per tick rather than resetting.
     */
    private static float avalancheIntensity = 0.0f;
    /**
     * Ticks until the next automatic avalanche attempt. It starts at 200 and is not reset when the
     * player leaves the grove or the world.
     */
    private static int avalancheCooldown = 200;

    private static final List<Avalanche> ACTIVE_AVALANCHES = new ArrayList<>();

    /**
     * One moving avalanche. position is on the ground surface, direction is a unit horizontal
     * vector, and width is the half-spread of particles to each side. flatTicks counts ticks with
     * no downhill found over the avalanche's whole life, since it is never reset.
     */
    private static class Avalanche {
        Vec3 position;
        Vec3 direction;
        final int maxAge;
        int age;
        final float width;
        double speed = 0.15;
        int flatTicks = 0;

        Avalanche(Vec3 position, Vec3 direction, int maxAge, float width) {
            this.position = position;
            this.direction = direction;
            this.maxAge = maxAge;
            this.width = width;
        }
    }

    private static int groveAmbientTicks = 0;

    public static void init() {
        ClientTickEvent.CLIENT_POST.register(GroveSnowWeather::tickClient);

        ClientCommandRegistrationEvent.EVENT.register((dispatcher, context) ->
                dispatcher.register(ClientCommandRegistrationEvent.literal("avalanche")
                        .executes(ctx -> {
                            Minecraft mc = Minecraft.getInstance();
                            if (mc.level == null || mc.player == null) return 0;
                            // The command skips the cooldown, intensity, config and count checks.
                            // However, tickClient clears the list on the next tick unless the
                            // player is in a clear-weather grove with avalanches enabled.
                            String result = tryStartAvalanche(mc.level, mc.player, mc.level.random);
                            ctx.getSource().arch$sendSuccess(() -> Component.literal("[Avalanche] " + result), false);
                            return 1;
                        })
                )
        );
    }

    private static void tickClient(Minecraft mc) {
        // Paused ticks change nothing, so snowfall interpolation and all counters freeze in place.
        if (mc.isPaused()) return;

        ClientLevel world = mc.level;
        LocalPlayer player = mc.player;
        if (world == null || player == null) {
            // With no world or player, all state except the cooldown is dropped, so the next world
            // starts with zero snowfall and no avalanches.
            avalancheIntensity = 0f;
            ACTIVE_AVALANCHES.clear();
            groveAmbientTicks = 0;
            snowfallLevel = 0.0f;
            previousSnowfallLevel = 0.0f;
            return;
        }

        BlockPos playerPos = player.blockPosition();
        boolean isGroveBiome = world.getBiome(playerPos).is(Biomes.GROVE);
        boolean isWeatherActive = world.isRaining() || world.isThundering();

        // updateSnowfall runs on every unpaused tick, so the level also fades back to 0 when the
        // target is off.
        updateSnowfall(isGroveBiome && !isWeatherActive && AlpineWhispersConfig.groveSnowEnabled);

        if (isGroveBiome && !isWeatherActive) {
            RandomSource rng = world.random;

            avalancheIntensity = Mth.clamp(avalancheIntensity + 0.002f, 0f, 1f);

            if (AlpineWhispersConfig.avalanchesEnabled) {
                tickAvalanches(world, rng);

                // The pre-decrement runs whenever this branch does. The cooldown can therefore go
                // below zero while intensity is low or two avalanches are active, and an attempt
                // fires as soon as both conditions clear. It is then reset to 600..2399 ticks
                // whether or not a spot was found.
                if (--avalancheCooldown <= 0 && avalancheIntensity > 0.35f && ACTIVE_AVALANCHES.size() < 2) {
                    tryStartAvalanche(world, player, rng);
                    avalancheCooldown = 600 + rng.nextInt(1800);
                }
            } else {
                ACTIVE_AVALANCHES.clear();
            }

            groveAmbientTicks++;
            // While ambience is disabled the counter keeps growing, so enabling it later plays the
            // sound on the next grove tick.
            if (groveAmbientTicks >= 600 && AlpineWhispersConfig.groveAmbienceEnabled) {
                playGroveAmbientSound(mc, rng);
                groveAmbientTicks = 0;
            }
        } else {
            avalancheIntensity = Mth.lerp(0.05f, avalancheIntensity, 0f);
            ACTIVE_AVALANCHES.clear();
            groveAmbientTicks = 0;
        }
    }

    private static void playGroveAmbientSound(Minecraft mc, RandomSource rng) {
        float baseVolume = 0.005f;
        // Volume ranges from 0.003 to 0.005 and pitch from 0.9 to 1.0.
        float volume = baseVolume * (0.6f + rng.nextFloat() * 0.4f);
        float pitch = 0.9f + rng.nextFloat() * 0.1f;
        mc.getSoundManager().play(SimpleSoundInstance.forLocalAmbience(
                SoundEventRegistry.GROVE_AMBIENT.get(), volume, pitch));
    }

    public static float getSnowfallLevel(float partialTicks) {
        // For example, partialTicks 0.5 between levels 0.20 and 0.21 returns 0.205.
        return Mth.lerp(partialTicks, previousSnowfallLevel, snowfallLevel);
    }

    private static void updateSnowfall(boolean active) {
        previousSnowfallLevel = snowfallLevel;
        float target = active ? (AlpineWhispersConfig.groveSnowStrength / 100.0f) : 0.0f;
        // Steps at most 0.005 per tick, so a strength of 100 takes 200 ticks to reach full
        // snowfall from zero.
        snowfallLevel = Mth.approach(snowfallLevel, target, 0.005f);
    }

    private static String tryStartAvalanche(ClientLevel world, LocalPlayer player, RandomSource rng) {
        int rejectNoSnow = 0;
        int rejectFlat = 0;

        // Each attempt picks a random point 8 to 32 blocks away in a ring around the player. The
        // seed's y has no effect, because groundAt starts from the heightmap of the column.
        final int ATTEMPTS = 32;
        for (int i = 0; i < ATTEMPTS; i++) {
            double angle = rng.nextDouble() * Math.PI * 2;
            double distance = 8 + rng.nextDouble() * 24;
            BlockPos seed = BlockPos.containing(
                    player.getX() + Math.cos(angle) * distance,
                    player.getY(),
                    player.getZ() + Math.sin(angle) * distance
            );

            BlockPos ground = groundAt(world, seed);

            boolean hasSnow = isSnowSurface(world, ground);
            if (!hasSnow) {
                rejectNoSnow++;
                continue;
            }

            Vec3 direction = findDownhill(world, ground);
            if (direction != null) {
                Vec3 origin = new Vec3(ground.getX() + 0.5, ground.getY(), ground.getZ() + 0.5);
                // Lifetime is 60..119 ticks and half-width is 1.5..2.5 blocks. The first suitable
                // spot wins and ends the search.
                ACTIVE_AVALANCHES.add(new Avalanche(origin, direction, 60 + rng.nextInt(60), 1.5f + rng.nextFloat()));

                if (AlpineWhispersConfig.groveAmbienceEnabled) {
                    float pitch = 0.8f + rng.nextFloat() * 0.15f;
                    Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(
                            SoundEventRegistry.FALLING_SNOW.get(),
                            SoundSource.AMBIENT,
                            1.0f, pitch, rng,
                            origin.x, origin.y, origin.z
                    ));
                }
                return "started at " + ground.toShortString();
            } else {
                rejectFlat++;
            }
        }
        // The rejection counts reach the player only through the command's chat message; the tick
        // caller ignores the returned string.
        return "no spot found (no snow: " + rejectNoSnow + ", not steep: " + rejectFlat + ")";
    }

    private static void tickAvalanches(ClientLevel world, RandomSource rng) {
        Iterator<Avalanche> it = ACTIVE_AVALANCHES.iterator();
        while (it.hasNext()) {
            Avalanche a = it.next();
            a.age++;

            // Speed grows by 0.01 per tick from 0.15 and caps at 0.45 after 30 ticks.
            a.speed = Math.min(a.speed + 0.010, 0.45);

            Vec3 nextPos = a.position.add(a.direction.scale(a.speed));
            BlockPos onBlock = groundAt(world, BlockPos.containing(nextPos));

            // The avalanche ends when the next surface is more than one block above the current
            // one, so it never climbs. It also ends when its lifetime runs out.
            if (onBlock.getY() > a.position.y + 1.0 || a.age > a.maxAge) {
                it.remove();
                continue;
            }

            a.position = new Vec3(nextPos.x, onBlock.getY(), nextPos.z);

            Vec3 refined = findDownhill(world, onBlock);
            if (refined != null) {
                // Steering moves 20% toward the newly found slope each tick, so turns are gradual.
                // Normalizing keeps speed in blocks per tick.
                a.direction = a.direction.lerp(refined, 0.2).normalize();
            } else {
                // More than 10 flat ticks in total end the avalanche.
                if (++a.flatTicks > 10) {
                    it.remove();
                    continue;
                }
            }

            spawnAvalancheFront(world, a, rng);
        }
    }

    private static void spawnAvalancheFront(ClientLevel world, Avalanche a, RandomSource rng) {
        // right is the direction rotated 90 degrees in the horizontal plane; particles spread
        // along this axis.
        Vec3 right = new Vec3(-a.direction.z, 0, a.direction.x);
        // keepFactor stays 1 until 70% of maxAge, then falls linearly to 0. With maxAge 100 and
        // age 85 it is 0.5, giving a count of 11, compared with 18 at full strength and 4 at the
        // final tick.
        double keepFactor = 1.0 - Math.max(0.0, (a.age - a.maxAge * 0.7) / (a.maxAge * 0.3));
        int count = (int) (14 * keepFactor) + 4;

        BlockState snowState = Blocks.SNOW_BLOCK.defaultBlockState();
        BlockParticleOption debris = new BlockParticleOption(ParticleTypes.BLOCK, snowState);

        for (int i = 0; i < count; i++) {
            double side = (rng.nextDouble() - 0.5) * 2.0 * a.width;
            double x = a.position.x + right.x * side;
            double y = a.position.y + 0.1 + rng.nextDouble() * 0.6;
            double z = a.position.z + right.z * side;

            // Particles drift forward at 80% of the avalanche speed with a small upward lift.
            double vx = a.direction.x * a.speed * 0.8;
            double vz = a.direction.z * a.speed * 0.8;
            double vy = 0.02 + rng.nextDouble() * 0.05;

            // Half the particles are snow-block debris and half are snowflakes. About 15% of
            // spawns also add a slower cloud puff.
            ParticleOptions type = rng.nextBoolean() ? debris : ParticleTypes.SNOWFLAKE;
            world.addAlwaysVisibleParticle(type, x, y, z, vx, vy, vz);

            if (rng.nextFloat() < 0.15f) {
                world.addAlwaysVisibleParticle(ParticleTypes.CLOUD, x, y + 0.3, z, vx * 0.3, 0.01, vz * 0.3);
            }
        }
    }

    private static BlockPos groundAt(ClientLevel world, BlockPos pos) {
        // Starts just above the highest motion-blocking block, which can be a leaf canopy, then
        // walks down through it.
        BlockPos.MutableBlockPos cursor = world.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING, pos).mutable();

        int steps = 0;
        // Takes at most 48 steps down and never goes below the world floor. The returned position
        // is the space directly above the first block that stops the fall.
        while (steps++ < 48 && cursor.getY() > world.getMinBuildHeight()) {
            BlockState below = world.getBlockState(cursor.below());

            // The walk passes through air, leaves, logs and replaceable blocks other than snow
            // layers. A snow layer is passed only when it rests on leaves, so snow on the ground
            // stops the walk and ends up just under the result.
            boolean canFallThrough = below.isAir()
                    || below.is(BlockTags.LEAVES)
                    || below.is(BlockTags.LOGS)
                    || (below.canBeReplaced() && !below.is(Blocks.SNOW))
                    || (below.is(Blocks.SNOW) && world.getBlockState(cursor.below(2)).is(BlockTags.LEAVES));

            if (canFallThrough) {
                cursor.move(0, -1, 0);
            } else {
                break;
            }
        }

        return cursor.immutable();
    }

    private static boolean isSnowSurface(ClientLevel world, BlockPos pos) {
        BlockState block = world.getBlockState(pos);
        BlockState under = world.getBlockState(pos.below());
        // A snow layer at or just under the position counts as snow, and so does a snow or powder
        // snow block under it.
        return block.is(Blocks.SNOW)
                || under.is(Blocks.SNOW)
                || under.is(Blocks.SNOW_BLOCK)
                || under.is(Blocks.POWDER_SNOW);
    }

    private static Vec3 findDownhill(ClientLevel world, BlockPos pos) {
        final int sampleDistance = 3;
        final int minDrop = 1;

        int bestDrop = minDrop;
        Vec3 best = null;

        // Eight probes are taken at 45 degree steps, 3 blocks out; rounding gives offsets such as
        // (3,0) and (2,2).
        for (int i = 0; i < 8; i++) {
            double angle = (Math.PI * 2.0) * i / 8.0;
            int sx = (int) Math.round(Math.cos(angle) * sampleDistance);
            int sz = (int) Math.round(Math.sin(angle) * sampleDistance);

            BlockPos probe = groundAt(world, pos.offset(sx, 0, sz));
            int drop = pos.getY() - probe.getY();
            // A probe must be at least 2 blocks lower to count. The deepest drop wins, and ties go
            // to the earlier angle. For example, from y 70 a probe at (2,0,2) landing on y 67
            // gives direction (0.707, 0, 0.707). The method returns null when no probe drops that
            // far.
            if (drop > bestDrop) {
                bestDrop = drop;
                best = new Vec3(sx, 0, sz).normalize();
            }
        }
        return best;
    }
}
