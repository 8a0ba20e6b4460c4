package net.valvivo.alpinewhispers.neoforge;

import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.valvivo.alpinewhispers.AlpineWhispers;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.neoforge.core.config.AlpineWhispersNeoForgeConfig;
import net.valvivo.alpinewhispers.neoforge.core.world.AlpineWhispersBiomeModifiers;

/**
 * Common entry point: registers the configs, the mod's content, its mobs' attributes and the biome-modifier serializers.
 */
@Mod(AlpineWhispers.MOD_ID)
public class AlpineWhispersNeoForge {
    public AlpineWhispersNeoForge(IEventBus modEventBus, ModContainer container) {
        // Added before the configs are registered: STARTUP loads at registration, and the Cooked
        // Reindeer Dish reads its values when AlpineWhispers.init() creates the items.
        modEventBus.addListener(ModConfigEvent.Loading.class, AlpineWhispersNeoForge::onConfig);
        modEventBus.addListener(ModConfigEvent.Reloading.class, AlpineWhispersNeoForge::onConfig);
        container.registerConfig(ModConfig.Type.STARTUP, AlpineWhispersNeoForgeConfig.STARTUP);
        container.registerConfig(ModConfig.Type.COMMON, AlpineWhispersNeoForgeConfig.COMMON);

        AlpineWhispers.init();
        AlpineWhispersBiomeModifiers.register(modEventBus);
        modEventBus.addListener(EntityAttributeCreationEvent.class, event -> {
            event.put(EntityTypeRegistry.REINDEER_ENTITY.get(), Mob.createMobAttributes().build());
            event.put(EntityTypeRegistry.ALPINE_SHEEP_ENTITY.get(), Mob.createMobAttributes().build());
        });
        // Setup listeners run on worker threads, so the shared tables are written in queued work.
        modEventBus.addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(AlpineWhispers::commonInit));
    }

    private static void onConfig(ModConfigEvent event) {
        if (event.getConfig().getSpec() == AlpineWhispersNeoForgeConfig.STARTUP) {
            AlpineWhispersNeoForgeConfig.applyStartup();
        } else if (event.getConfig().getSpec() == AlpineWhispersNeoForgeConfig.COMMON) {
            AlpineWhispersNeoForgeConfig.applyCommon();
        }
    }
}
