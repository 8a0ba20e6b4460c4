/*
 * Client-only entry point that NeoForge constructs once on the physical client. The constructor
 * starts the fog and weather helpers right away and then attaches listeners to the mod's own event
 * bus, which fire later during loading. Each registry lookup (`.get()`) sits inside a listener, so
 * it resolves when that event fires instead of during construction.
 */
package net.valvivo.alpinewhispers.neoforge.client;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.valvivo.alpinewhispers.client.fog.SnowFog;
import net.valvivo.alpinewhispers.client.overlay.PrivyInfoProvider;
import net.valvivo.alpinewhispers.client.particle.SnowGlobeFlakeParticle;
import net.valvivo.alpinewhispers.client.renderer.block.BathtubRenderer;
import net.valvivo.alpinewhispers.client.renderer.block.SinkRenderer;
import net.valvivo.alpinewhispers.client.renderer.block.StarTopperRenderer;
import net.valvivo.alpinewhispers.client.renderer.model.BathtubModel;
import net.valvivo.alpinewhispers.client.weather.FallingNeedles;
import net.valvivo.alpinewhispers.client.weather.GroveSnowWeather;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;
import net.valvivo.alpinewhispers.core.registry.ParticleTypeRegistry;
import net.valvivo.foundation.overlay.BlockInfoProviders;

/**
 * Hooks the client-side NeoForge extensions: registers the configuration screen.
 * Also wires the particle provider, entity and block-entity renderers, model layer, weather and privy overlay.
 */
@Mod(value = "alpinewhispers", dist = Dist.CLIENT)
public class AlpineWhispersNeoForgeClientMod {
    /**
     * NeoForge passes in the container for this mod id; both the extension point and the event bus
     * come from it.
     */
    public AlpineWhispersNeoForgeClientMod(ModContainer container) {
        // The stock NeoForge configuration screen builds its entries from the specs registered for
        // this mod, so no custom screen class is needed.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

        // These three initialisers run at construction, before any listener below is invoked.
        SnowFog.init();
        FallingNeedles.init();
        GroveSnowWeather.init();

        // This is the mod-specific bus that carries registration and setup events, not the
        // game-wide bus.
        IEventBus bus = container.getEventBus();
        // The provider factory is given the particle's sprite set, so the flake particle draws
        // from its registered textures.
        bus.addListener(RegisterParticleProvidersEvent.class, event ->
                event.registerSpriteSet(ParticleTypeRegistry.SNOW_GLOBE_FLAKE.get(), SnowGlobeFlakeParticle.Provider::new));
        bus.addListener(EntityRenderersEvent.RegisterLayerDefinitions.class, event ->
                event.registerLayerDefinition(BathtubModel.LAYER_LOCATION, BathtubModel::createBodyLayer));
        bus.addListener(EntityRenderersEvent.RegisterRenderers.class, event -> {
            event.registerBlockEntityRenderer(EntityTypeRegistry.STAR_TOPPER_BLOCK_ENTITY.get(), StarTopperRenderer::new);
            event.registerBlockEntityRenderer(EntityTypeRegistry.BATHTUB_BLOCK_ENTITY.get(), BathtubRenderer::new);
            event.registerBlockEntityRenderer(EntityTypeRegistry.SINK_BLOCK_ENTITY.get(), SinkRenderer::new);
            // The seat is invisible; the mobs' models are not part of this source.
            event.registerEntityRenderer(EntityTypeRegistry.SEAT_ENTITY.get(), NoopRenderer::new);
            // The reindeer and alpine sheep also get a renderer that draws nothing, just like the
            // seat.
            event.registerEntityRenderer(EntityTypeRegistry.REINDEER_ENTITY.get(), NoopRenderer::new);
            event.registerEntityRenderer(EntityTypeRegistry.ALPINE_SHEEP_ENTITY.get(), NoopRenderer::new);
        });
        // Client setup fires after registries are filled, so the privy block can be resolved here;
        // a single provider instance is bound to that block.
        bus.addListener(FMLClientSetupEvent.class, event ->
                BlockInfoProviders.register(ObjectRegistry.PRIVY.get(), new PrivyInfoProvider()));
    }
}
