/*
 * Boots the mod once and checks four decorations by acting as a player. place() sets spruce leaves
 * at the origin and clicks their top face with the block's item. use() clicks with a new player
 * standing at AT facing north. render() runs the renderer registered for a block entity type into
 * a fresh buffer so its vertices can be inspected. Each test builds its own ServerLevel or
 * ClientLevel and ticks it.
 */
package net.valvivo.alpinewhispers.core.block;

import static net.minecraft.world.effect.MobEffects.*;
import static net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.valvivo.alpinewhispers.TestHost;
import net.valvivo.alpinewhispers.client.renderer.AWRenderTypes;
import net.valvivo.alpinewhispers.core.block.entity.BathtubBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.SinkBlockEntity;
import net.valvivo.alpinewhispers.core.block.entity.StarTopperBlockEntity;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DecorBlocksTest {
    /**
     * The cell above the origin, where place() puts every block.
     */
    static final BlockPos AT = new BlockPos(0, 1, 0);

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    static <T> T place(Level level, Block block) {
        level.setBlock(BlockPos.ZERO, Blocks.SPRUCE_LEAVES.defaultBlockState(), 3);
        use(level, new ItemStack(block), BlockPos.ZERO);
        // The cast is unchecked, so the caller's variable decides the type. A block with no block
        // entity at AT gives null.
        return (T) level.getBlockEntity(AT);
    }

    static String use(Level level, ItemStack stack, BlockPos pos) {
        return TestHost.use(TestHost.player(level, AT, Direction.NORTH), stack, pos, Direction.UP) + "";
    }

    static BufferSource render(BlockEntity be) {
        var b = new BufferSource();
        ((BlockEntityRenderer<BlockEntity>) ModLoader.renderers.get(be.getType())).render(be, 0, new PoseStack(), b, 0, 0);
        return b;
    }

    @Test
    void snowGlobe() {
        var level = new ServerLevel();
        place(level, ObjectRegistry.SNOW_GLOBE.get());
        String s = "";
        for (int i = 0; i < 4; i++) s += use(level, ItemStack.EMPTY, AT) + level.getBlockState(AT).getValue(SnowGlobeBlock.POWER);
        // Each empty-hand click raises POWER by 5 until it stops at 15.
        assertEquals("CONSUME5CONSUME10CONSUME15CONSUME15", s);
        // Later clicks find the first click's tick waiting: dark at 84.
        TestHost.tick(level, 83);
        assertEquals(1, level.getBlockState(AT).getSignal(level, AT, Direction.EAST));
        level.tick();
        assertTrue(!level.getBlockState(AT).isSignalSource() && level.getBlockTicks().isEmpty());
        var c = new ClientLevel();
        place(c, ObjectRegistry.SNOW_GLOBE.get());
        s = use(c, ItemStack.EMPTY, AT);
        for (int p : new int[]{0, 8, 11, 12}) {
            c.setBlock(AT, c.getBlockState(AT).setValue(SnowGlobeBlock.POWER, p), 3);
            c.animateTick(AT);
            s += c.particles.size();
        }
        // The counts are running totals after each power setting: 0 at power 0, 2 at 8, 4 at 11,
        // and 10 to 13 at 12. They follow the client-side click, which answered SUCCESS.
        assertTrue(s.matches("SUCCESS0241[0-3]"));
        var mc = Minecraft.getInstance();
        mc.level = c;
        var t = c.particles.get(0).options();
        var f = mc.particleEngine.createParticle(t, 0.5, 1.5, 0.5, 1, 1, 0);
        var g = mc.particleEngine.createParticle(t, 0.5, 2.5, 0.5, 0, 0, 0);
        mc.level = null;
        for (int i = 0; i < 99; i++, f.tick(), g.tick()) {
            var p = f.getPos();
            // f, launched with velocity (1, 1, 0) from (0.5, 1.5, 0.5), stays within 0.3125 of
            // that point, both sideways and vertically, for 99 ticks.
            assertTrue(Math.hypot(p.x - 0.5, p.z - 0.5) < 0.3126 && Math.abs(p.y - 1.5) <= 0.3125);
        }
        // g, starting at rest at height 2.5, ends 0.3125 lower.
        assertEquals(2.1875, g.getPos().y);
    }

    @Test
    void starTopper() {
        var c = new ClientLevel();
        StarTopperBlockEntity star = place(c, ObjectRegistry.STAR_TOPPER.get());
        c.setBlock(AT.below(3), ObjectRegistry.FAIRY_LIGHTS.get().defaultBlockState(), 3);
        c.setBlock(new BlockPos(8, -13, 8), ObjectRegistry.GARLAND.get().defaultBlockState(), 3);
        c.setDayTime(13000);
        TestHost.tick(c, 240);
        // 2 still dust a lighting, once a wave, for decorations 3 and 18 away.
        var dust = c.particles.stream().filter(s -> s.yd() == 0).map(s -> (int) s.x() + "" + s.options()).toList();
        // Only particles with no vertical motion count as dust. There are eight of them, forming
        // two distinct pairs of x and options, and one sound is played.
        assertTrue(dust.size() == 8 && dust.stream().distinct().count() == 2 && c.sounds.size() == 1);
        assertEquals(80, render(star).getBuffer(AWRenderTypes.GLOW).vertices().size());
        var leaves = c.getBlockState(BlockPos.ZERO);
        var s = "";
        for (Runnable r : new Runnable[]{() -> c.setDayTime(12499), () -> c.setDayTime(23499), () -> c.setDayTime(23500),
                () -> c.setBlock(BlockPos.ZERO, Blocks.REDSTONE_BLOCK.defaultBlockState(), 3),
                () -> c.setBlock(AT.below(3), leaves, 3), () -> c.setBlock(AT.below(2), leaves, 3)}) {
            r.run();
            c.tick();
            s += star.isCrowning() ? 1 : 0;
        }
        // Each character is isCrowning after one step and one tick. The star is on after time
        // 12499 and 23499. It is off after 23500, after the redstone block under it, and after
        // leaves replace the fairy lights. It is on again after leaves go two below.
        assertEquals("110001", s);
    }

    @Test
    void bathtub() {
        var level = new ServerLevel();
        place(level, ObjectRegistry.BATHTUB.get());
        // The bathtub's block entity sits in the cell north of AT, not at AT.
        var tub = (BathtubBlockEntity) level.getBlockEntity(AT.north());
        use(level, ItemStack.EMPTY, AT);
        // A second bathtub, placed by a player facing east, whose block entity ends up two cells
        // east of AT.
        TestHost.use(TestHost.player(level, AT, Direction.EAST), new ItemStack(ObjectRegistry.BATHTUB.get()), AT.east(), Direction.UP);
        TestHost.tick(level, 899);
        // Filling is still on after 899 ticks and ends on the 900th.
        assertTrue(tub.isFilling());
        level.tick();
        assertTrue(!tub.isFilling());
        var water = render(tub).getBuffer(Sheets.translucentCullBlockSheet()).vertices();
        assertTrue(water.size() == 280 && Math.abs(water.get(0).y - 0.935) < 1e-3);
        // Both facings: within the two blocks, open over the water.
        for (var t : new BlockEntity[]{tub, level.getBlockEntity(AT.east().east())}) {
            var m = render(t).builders().values().iterator().next().vertices();
            // The centre offsets are (0.5, 1.0) for the first tub and (0, 0.5) for the second.
            // m.get(i ^ 2) pairs each vertex with the one two places away in its group of four.
            double px = t == tub ? 0.5 : 0, pz = px + 0.5;
            for (int i = 0; i < m.size(); i++) {
                double x = m.get(i).x - px, z = m.get(i).z - pz;
                assertTrue(Math.abs(x) < 1.0001 - px && Math.abs(z) < pz + 1e-4 && (m.get(i).y < water.get(0).y || x * (m.get(i ^ 2).x - px) > 0 || z * (m.get(i ^ 2).z - pz) > 0));
            }
        }
        TestHost.player(level, AT, Direction.NORTH).setDeltaMovement(new Vec3(0, -0.078, 0));
        var z = EntityType.ZOMBIE.create(level);
        z.addEffect(new MobEffectInstance(POISON, 9));
        z.addEffect(new MobEffectInstance(REGENERATION, 9));
        level.addFreshEntity(z);
        try {
            bathtubCleansesEffects = bathtubDrownsZombies = false;
            level.tick();
            assertTrue(z.hasEffect(POISON) && z.isAlive());
        } finally {
            // Restored in finally, so a failing assertion cannot leave both bathtub effects off
            // for other tests.
            bathtubCleansesEffects = bathtubDrownsZombies = true;
        }
        level.tick();
        // With both options back on, one tick clears poison but not regeneration, kills the
        // zombie, and leaves the slosh under 0.01.
        assertTrue(!z.hasEffect(POISON) && z.hasEffect(REGENERATION) && !z.isAlive() && tub.getSlosh(1) < 0.01);
        use(level, ItemStack.EMPTY, AT);
        assertEquals(0, tub.getFillRatio(1));
        new ServerPlayerGameMode(TestHost.player(level, AT, Direction.NORTH)).destroyBlock(AT.north());
        assertTrue(level.getBlockState(AT).isAir());
        level.setBlock(AT.north(), Blocks.STONE.defaultBlockState(), 3);
        // Stone in the north cell leaves no room for the second half, so placing fails and AT
        // stays air.
        assertEquals("FAIL", use(level, new ItemStack(ObjectRegistry.BATHTUB.get()), BlockPos.ZERO));
        assertTrue(level.getBlockState(AT).isAir());
    }

    @Test
    void sink() {
        var c = new ClientLevel();
        SinkBlockEntity sink = place(c, ObjectRegistry.AROLLA_PINE_SINK.get());
        use(c, ItemStack.EMPTY, AT);
        TestHost.tick(c, 6);
        var v = render(sink).getBuffer(RenderType.cutout()).vertices();
        // Knob tops turned a quarter each way.
        assertEquals(0.25, v.get(21).x - v.get(20).x - v.get(1).x + v.get(0).x, 1e-6);
        TestHost.tick(c, 134);
        var water = render(sink).getBuffer(Sheets.translucentCullBlockSheet()).vertices();
        // After 140 ticks the water level is 3 and the mesh has 100 vertices. Vertex 9 sits at the
        // surface height of the level displayed at partial tick 0.
        assertTrue(sink.getWaterLevel() == 3 && water.size() == 100 && water.get(9).y == SinkBlockEntity.surfaceHeight(sink.getDisplayLevel(0)));
        use(c, ItemStack.EMPTY, AT);
        TestHost.tick(c, 60);
        // A second click followed by 60 ticks empties the sink.
        assertEquals(0, sink.getWaterLevel());
    }
}
