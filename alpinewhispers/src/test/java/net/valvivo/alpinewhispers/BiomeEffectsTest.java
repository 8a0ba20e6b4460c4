/*
 * Boots the mod once, then drives the client by firing post-tick events, running client commands
 * and switching a ClientLevel between biomes. It checks creature spawn lists, fog distances,
 * falling needle particles, and grove avalanches with snowfall. The Minecraft instance is shared
 * by every test, so reset() restores it and the config toggles before and after each test.
 */
package net.valvivo.alpinewhispers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.event.events.client.ClientCommandRegistrationEvent.RecordingSource;
import dev.architectury.event.events.client.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;
import net.valvivo.alpinewhispers.mixin.LevelRendererMixin;
import net.valvivo.foundation.client.fog.BiomeFog;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BiomeEffectsTest {
    private final Minecraft mc = Minecraft.getInstance();
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh level
     * while mc carries over between tests.
     */
    private final ClientLevel level = new ClientLevel();

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    @BeforeEach
    @AfterEach
    void reset() {
        mc.level = null;
        mc.player = null;
        mc.pause = false;
        AlpineWhispersConfig.fogEnabled = AlpineWhispersConfig.fallingNeedlesEnabled = true;
        AlpineWhispersConfig.fogStartPercent = 0;
        // One tick with no level lets the tick handlers run once without a level. The particles
        // and sounds it leaves are cleared afterwards.
        tick(1);
        mc.particleEngine.particles.clear();
        mc.getSoundManager().played.clear();
    }

    private void tick(int n) {
        for (int i = 0; i < n; i++) ClientTickEvent.CLIENT_POST.invoker().tick(mc);
    }

    /**
     * Returns the command's result followed by the recorded messages, so a run that does nothing
     * reads "0[]".
     */
    private String run(String name) throws Exception {
        var source = new RecordingSource();
        return ModLoader.CLIENT_COMMANDS.execute(name, source) + "" + source.messages;
    }

    /**
     * Returns the creature spawn list with the namespaces stripped by the regex, so
     * alpinewhispers:reindeer prints as reindeer.
     */
    private String enter(String biome) {
        level.setBiome(ResourceLocation.parse(biome), null);
        mc.level = level;
        mc.player = new LocalPlayer(level);
        return level.getBiome(BlockPos.ZERO).value().getMobSettings().getMobs(MobCategory.CREATURE).toString().replaceAll("\\w+:", "");
    }

    private float fog(String biome, int time) {
        enter(biome);
        level.setDayTime(time);
        var fog = BiomeFog.getFog(level, BlockPos.ZERO, 192);
        // A null fog means no fog and counts as 0.
        return fog == null ? 0 : fog.end();
    }

    @Test
    void spawns() {
        assertEquals("[reindeer*(3-5):22, alpine_sheep*(3-5):18]", enter("grove"));
        assertEquals("[sheep*(4-4):12, cow*(4-4):8]", enter("plains"));
        try {
            AlpineWhispersConfig.reindeerSpawnWeight = 0;
            AlpineWhispersConfig.replaceVanillaFarmAnimals = false;
            // The biome modifiers are reapplied so the changed settings take effect. A weight of 0
            // drops the reindeer, and keeping the farm animals puts the alpine sheep after them.
            ModLoader.applyBiomeModifiers();
            assertEquals("[sheep*(4-4):12, cow*(4-4):8, alpine_sheep*(3-5):18]", enter("grove"));
        } finally {
            AlpineWhispersConfig.reindeerSpawnWeight = 22;
            AlpineWhispersConfig.replaceVanillaFarmAnimals = true;
            ModLoader.applyBiomeModifiers();
        }
    }

    @Test
    void snowFog() {
        // The expected ends are fractions of the 192 distance: 134.4 is 0.7, 76.8 is 0.4 and 53.76
        // is 0.28. So the grove at time 23000 is foggier than the snowy plains at the same time.
        assertEquals(134.4F, fog("snowy_plains", 6000), 0.01F);
        assertEquals(53.76F, fog("grove", 23000), 0.01F);
        assertEquals(76.8F, fog("snowy_plains", 23000), 0.01F);
        assertEquals(0, fog("plains", 6000));
        level.setSkyLight(4);
        assertEquals(0, fog("snowy_plains", 6000));
        level.setSkyLight(15);
        level.setRainLevel(1);
        level.setThunderLevel(1);
        // Full rain and thunder pull the end down to 23.04, which is 0.12 of 192.
        assertEquals(23.04F, fog("snowy_plains", 6000), 0.01F);
        AlpineWhispersConfig.fogStartPercent = 90;
        // Reads the fog with the state left by the previous call, so rain and thunder are still in
        // force.
        assertEquals(22.04F, BiomeFog.getFog(level, BlockPos.ZERO, 192).start(), 0.01F);
        AlpineWhispersConfig.fogEnabled = false;
        assertEquals(0, fog("snowy_plains", 6000));
    }

    @Test
    void needles() throws Exception {
        assertEquals("0[]", run("needle"));
        // Lays a 25 by 25 layer of leaves at height 5. The terms i/25-12 and i%25-12 run x and z
        // from -12 to 12.
        for (int i = 0; i < 625; i++) level.setBlock(new BlockPos(i / 25 - 12, 5, i % 25 - 12), ObjectRegistry.AROLLA_PINE_LEAVES.get().defaultBlockState(), 3);
        enter("plains");
        mc.pause = true;
        tick(10);
        AlpineWhispersConfig.fallingNeedlesEnabled = mc.pause = false;
        tick(10);
        assertTrue(mc.particleEngine.particles.isEmpty());
        AlpineWhispersConfig.fallingNeedlesEnabled = true;
        tick(10);
        float[] c = mc.particleEngine.particles.get(0).getColor();
        assertTrue(c[0] >= 0.82F && c[0] < 0.92F && c[1] > c[0] && c[2] > c[1]);
        assertEquals("1[[Needle] created 20/20 (half tinted)]", run("needle"));
    }

    @Test
    void grove() throws Exception {
        // 73 by 73 blocks at height 0, with x and z from -36 to 36. The first 2628 (36·73) put
        // stone on x from -36 to -1 and snow on the rest, so the ground is flat.
        for (int i = 0; i < 5329; i++) level.setBlock(new BlockPos(i / 73 - 36, 0, i % 73 - 36), (i < 2628 ? Blocks.STONE : Blocks.SNOW_BLOCK).defaultBlockState(), 3);
        enter("grove");
        assertEquals("1[[Avalanche] no spot found (no snow: 18, not steep: 14)]", run("avalanche"));
        // This pass drops one block for each step in x, from height 100 at x = -36 to 28 at x =
        // 36, which makes a snowy slope.
        for (int i = 0; i < 5329; i++) level.setBlock(new BlockPos(i / 73 - 36, 100 - i / 73, i % 73 - 36), Blocks.SNOW_BLOCK.defaultBlockState(), 3);
        enter("grove");
        assertTrue((run("avalanche") + mc.getSoundManager().played).matches("1\\[\\[Avalanche] started at .*falling_snow.*"));
        tick(1);
        var hook = LevelRendererMixin.class.getDeclaredMethods()[0];
        hook.setAccessible(true);
        assertEquals(0.0025F, hook.invoke(new LevelRendererMixin(), level, 0.5F));
        tick(139);
        // Every particle's x-velocity is positive, toward +x, the side where the slope is lower.
        assertTrue(level.particles.stream().mapToDouble(p -> p.xd()).min().getAsDouble() > 0);
        tick(460);
        assertTrue(mc.getSoundManager().played.toString().contains("grove_ambient"));
        var m = new LevelRendererMixin();
        assertEquals(0.15F, hook.invoke(m, level, 1F));
        level.setRainLevel(1);
        tick(1);
        level.setRainLevel(0);
        enter("plains");
        tick(1);
        // Rain is back at 0, so the redirect's max returns the snowfall alone. It has dropped from
        // 0.15 to 0.14 over the two ticks since the last check.
        assertEquals(0.14F, (float) hook.invoke(m, level, 1F), 1e-6F);
    }
}
