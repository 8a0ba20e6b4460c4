/*
 * Boots the mod once through TestHost and checks what loading left in the shared registries and
 * vanilla tables, what the client side registered, and how the common config file is read,
 * corrected and reset. The container from the boot is kept for the client checks. The config test
 * rewrites a file in the shared config folder and deletes it afterwards, so the defaults return
 * for later tests.
 */
package net.valvivo.alpinewhispers.neoforge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.FireBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.valvivo.alpinewhispers.AlpineWhispers;
import net.valvivo.alpinewhispers.TestHost;
import net.valvivo.alpinewhispers.client.renderer.model.BathtubModel;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;
import net.valvivo.alpinewhispers.core.registry.ParticleTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.TabRegistry;
import net.valvivo.foundation.client.fog.BiomeFog;
import net.valvivo.foundation.overlay.BlockInfoProviders;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AlpineWhispersNeoForgeTest {
    /**
     * The mod container that booting returns, read by the client test for the config-screen
     * extension.
     */
    private static ModContainer container;

    @BeforeAll
    static void boot() {
        container = TestHost.boot();
    }

    @Test
    void loadingRegistersTheContentAndCommonSetupHooksItIn() {
        for (RegistrySupplier<Block> block : ObjectRegistry.BLOCKS) {
            // Every registered block must have an item, since asItem gives AIR for a block without
            // one.
            assertTrue(block.get().asItem() != Items.AIR, block.get() + " has no item");
        }
        EntityTypeRegistry.BLOCK_ENTITY_TYPES.forEach(type -> assertNotNull(type.get()));
        // Each entity type needs a renderer registered with the loader, not just a registered
        // type.
        EntityTypeRegistry.ENTITY_TYPES.forEach(type -> assertNotNull(ModLoader.entityRenderers.get(type.get())));
        assertNotNull(EntityTypeRegistry.REINDEER_ENTITY.get().create(new ServerLevel()));
        assertNotNull(EntityTypeRegistry.ALPINE_SHEEP_ENTITY.get().create(new ServerLevel()));
        assertNotNull(BuiltInRegistries.SOUND_EVENT.get(AlpineWhispers.identifier("star_topper_chime")));
        assertTrue(TabRegistry.ALPINE_WHISPERS_TAB.get().getDisplayItems().stream().anyMatch(s -> s.is(ObjectRegistry.COOKED_REINDEER_DISH.get())));

        // Exactly eight compostable entries belong to the alpinewhispers namespace. The leaves and
        // garland are checked for their chances, the pine log for its stripped form, and the
        // leaves for burn odds of 60.
        assertEquals(8, ComposterBlock.COMPOSTABLES.keySet().stream().filter(i -> BuiltInRegistries.ITEM.getKey(i.asItem()).getNamespace().equals("alpinewhispers")).count());
        assertEquals(0.3f, ComposterBlock.COMPOSTABLES.get(ObjectRegistry.AROLLA_PINE_LEAVES.get().asItem()));
        assertEquals(0.65f, ComposterBlock.COMPOSTABLES.get(ObjectRegistry.GARLAND.get().asItem()));
        assertEquals(ObjectRegistry.STRIPPED_AROLLA_PINE_LOG.get(), AxeItem.STRIPPABLES.get(ObjectRegistry.AROLLA_PINE_LOG.get()));
        assertEquals(60, ((FireBlock) Blocks.FIRE).getBurnOdds(ObjectRegistry.AROLLA_PINE_LEAVES.get().defaultBlockState()));
    }

    @Test
    void clientLoadingRegistersWithTheHost() throws Exception {
        assertTrue(container.getCustomExtension(IConfigScreenFactory.class).isPresent());
        // Three block-entity renderers are registered, and the bathtub model layer can be baked.
        assertEquals(3, ModLoader.renderers.size());
        assertNotNull(ModLoader.models.bakeLayer(BathtubModel.LAYER_LOCATION));

        ClientLevel level = new ClientLevel();
        level.setBiome(ResourceLocation.withDefaultNamespace("snowy_plains"), null);
        // A snowy biome yields fog at a render distance of 192.
        assertNotNull(BiomeFog.getFog(level, new BlockPos(0, 64, 0), 192.0F));
        // The particle engine is called with this level set as the client's level, and the field
        // is cleared in finally so no later test sees it.
        Minecraft.getInstance().level = level;
        try {
            assertNotNull(Minecraft.getInstance().particleEngine.createParticle(ParticleTypeRegistry.SNOW_GLOBE_FLAKE.get(), 0.5, 64.5, 0.5, 0, 0, 0));
        } finally {
            Minecraft.getInstance().level = null;
        }

        BlockPos privy = new BlockPos(0, 64, 0);
        level.setBlock(privy, ObjectRegistry.PRIVY.get().defaultBlockState(), 3);
        // The overlay also describes a privy placed in the client level.
        assertFalse(BlockInfoProviders.describe(level, new BlockHitResult(Vec3.ZERO, Direction.UP, privy, false)).isEmpty());
    }

    @Test
    void configFilesLoadAndReloadWithCorrections() throws Exception {
        // The dish's nutrition is 8 before any config file is written.
        assertEquals(8, ObjectRegistry.COOKED_REINDEER_DISH.get().components().get(DataComponents.FOOD).nutrition());
        var common = TestHost.CONFIG_DIR.resolve("alpinewhispers-common.toml");
        try {
            Files.writeString(common, "[fog]\nstartPercent = 50\nhazeEndPercent = 30\n[spawning]\nreindeerMinGroup = 5\nreindeerMaxGroup = 3\n");
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, TestHost.CONFIG_DIR);
            // A haze end of 30 under a start of 50 is raised to 51. The morning end, absent from
            // the file, is raised to 51 as well, and a max group of 3 below the min of 5 becomes
            // 5.
            assertEquals(51, AlpineWhispersConfig.fogHazeEndPercent);
            assertEquals(51, AlpineWhispersConfig.fogMorningEndPercent);
            assertEquals(5, AlpineWhispersConfig.reindeerMaxGroup);

            // Out of range, the start is brought to its bound, 100, and each end goes past it.
            Files.writeString(common, Files.readString(common).replace("startPercent = 50", "startPercent = 150"));
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, TestHost.CONFIG_DIR);
            assertEquals(101, AlpineWhispersConfig.fogHazeEndPercent);
        } finally {
            // Deleting the file and reloading restores the defaults, a haze end of 70, for the
            // other tests, which share these static values.
            Files.delete(common);
            ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, TestHost.CONFIG_DIR);
        }
        assertEquals(70, AlpineWhispersConfig.fogHazeEndPercent);
    }
}
