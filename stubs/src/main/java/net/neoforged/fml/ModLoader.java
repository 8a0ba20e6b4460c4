// Stand-in for FML's ModLoader: boots mods as NeoForge does and keeps what the client side was handed.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;

import com.google.gson.*;
import com.mojang.brigadier.*;
import com.mojang.serialization.*;
import dev.architectury.event.events.client.*;
import dev.architectury.event.events.client.ClientCommandRegistrationEvent.*;
import net.minecraft.client.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.world.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    public static final CommandDispatcher<ClientCommandSourceStack> CLIENT_COMMANDS = new CommandDispatcher<>();
    public static final List<BiomeModifier> BIOME_MODIFIERS = new ArrayList<>();
    public static Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Map.of();
    public static final Map<EntityType<?>, EntityRenderer<?>> entityRenderers = new HashMap<>();
    public static EntityModelSet models;
    private static ModContainer container;

    private ModLoader() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static synchronized ModContainer load(String modId, Path configDir, Class<?>... modClasses) throws Exception {
        // A second call returns the first container, whatever modId or classes it is given.
        if (container != null) return container;
        IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ConfigTracker.INSTANCE.configDir = configDir;
        container = new ModContainer(modId, bus);
        for (Class<?> modClass : modClasses) construct(modClass, bus, container);
        // Only COMMON configs load here, so a CLIENT or SERVER config's values throw on get();
        // NeoForge also loads CLIENT configs on the client and SERVER ones with a world.
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, configDir);
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
                Registries.ENTITY_TYPE, Registries.SOUND_EVENT, Registries.PARTICLE_TYPE, Registries.CREATIVE_MODE_TAB,
                NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS)) {
            bus.post(new RegisterEvent(key, BuiltInRegistries.registry((ResourceKey) key)));
        }
        bus.post(new EntityAttributeCreationEvent());
        dispatch(bus, new FMLCommonSetupEvent());
        loadData();

        Minecraft mc = Minecraft.getInstance();
        bus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        models = new EntityModelSet(layers);
        var entityRenderersEvent = bus.post(new EntityRenderersEvent.RegisterRenderers());
        renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(models));
        entityRenderersEvent.entityRenderers.forEach((type, provider) -> entityRenderers.put(type, provider.create(new EntityRendererProvider.Context())));
        dispatch(bus, new FMLClientSetupEvent());
        ClientCommandRegistrationEvent.EVENT.invoker().register(CLIENT_COMMANDS, null);
        return container;
    }

    // Setup listeners run on a worker thread, as NeoForge runs them beside other mods'; their queued work runs here after them.
    private static void dispatch(IEventBus bus, ParallelDispatchEvent event) {
        CompletableFuture.runAsync(() -> bus.post(event)).join();
        event.queued.forEach(Runnable::run);
    }

    private static void construct(Class<?> modClass, IEventBus bus, ModContainer container) throws Exception {
        Constructor<?> ctor = modClass.getConstructors()[0];
        Object[] args = Stream.of(ctor.getParameterTypes())
                .map(type -> type == IEventBus.class ? bus : type == ModContainer.class ? container : type == Dist.class ? Dist.CLIENT : null)
                .toArray();
        ctor.newInstance(args);
    }

    private static void loadData() throws IOException {
        Registry<Biome> biomes = BuiltInRegistries.registry(Registries.BIOME);
        Biomes.PLAINS.location();
        List<Path> files = new ArrayList<>();
        for (URL url : java.util.Collections.list(ModLoader.class.getClassLoader().getResources("data"))) {
            URI uri = URI.create(url.toString());
            Path root;
            if (uri.getScheme().equals("jar")) {
                FileSystem fs;
                try {
                    fs = FileSystems.newFileSystem(uri, Map.of());
                } catch (java.nio.file.FileSystemAlreadyExistsException e) {
                    fs = FileSystems.getFileSystem(uri);
                }
                root = fs.getPath("data");
            } else {
                root = Path.of(uri);
            }
            try (Stream<Path> walk = Files.walk(root)) {
                walk.filter(p -> p.toString().endsWith(".json")).forEach(files::add);
            }
        }
        for (Path file : files) {
            String[] parts = file.toString().replace('\\', '/').replaceAll(".*/data/|^data/", "").split("/");
            if (parts.length == 4 && parts[1].equals("loot_table") && parts[2].equals("blocks")) {
                Block.LOOT_TABLES.put(ResourceLocation.fromNamespaceAndPath(parts[0], parts[3].replace(".json", "")), read(file));
            }
            if (parts.length == 5 && parts[1].equals("tags") && parts[2].equals("worldgen") && parts[3].equals("biome")) {
                TagKey<Biome> tag = TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath(parts[0], parts[4].replace(".json", "")));
                // Each entry must be a plain biome id: a #tag reference or an {id, required}
                // object fails here, though Minecraft's tag files accept both.
                read(file).getAsJsonObject().getAsJsonArray("values").forEach(id -> biomes.bindTag(tag, ResourceLocation.parse(id.getAsString())));
            }
        }
        for (Path file : files) {
            if (file.toString().replace('\\', '/').contains("/neoforge/biome_modifier/")) {
                BIOME_MODIFIERS.add(BiomeModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, read(file)).getOrThrow());
            }
        }
        applyBiomeModifiers();
    }

    public static void applyBiomeModifiers() {
        Registry<Biome> biomes = BuiltInRegistries.registry(Registries.BIOME);
        for (ResourceLocation id : biomes.keySet()) {
            biomes.getHolder(id).ifPresent(holder -> holder.value().modifiableBiomeInfo().applyBiomeModifiers(holder, BIOME_MODIFIERS));
        }
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(reader);
        }
    }
}
