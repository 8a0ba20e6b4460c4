/*
 * Registers the biome modifier serializer under the "alpinewhispers" namespace, with one entry
 * whose supplier returns ConfigurableSpawnsBiomeModifier.CODEC, so that modifier's codec() can
 * read it back from the holder.
 */
package net.valvivo.alpinewhispers.neoforge.core.world;

import com.mojang.serialization.MapCodec;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Groups deferred registration for AlpineWhispers biome modifiers.
 */
public final class AlpineWhispersBiomeModifiers {
    private static final DeferredRegister<MapCodec<? extends BiomeModifier>> SERIALIZERS = DeferredRegister.create(
            NeoForgeRegistries.Keys.BIOME_MODIFIER_SERIALIZERS,
            "alpinewhispers"
    );

    /**
     * The entry id is alpinewhispers:configurable_spawns, which biome modifier data must name as
     * its type to be decoded with this codec.
     */
    public static final DeferredHolder<MapCodec<? extends BiomeModifier>, MapCodec<ConfigurableSpawnsBiomeModifier>> CONFIGURABLE_SPAWNS =
            SERIALIZERS.register("configurable_spawns", () -> ConfigurableSpawnsBiomeModifier.CODEC);

    private AlpineWhispersBiomeModifiers() {
    }

    /**
     * Registers modifier serializers to the mod event bus.
     *
     * @param modEventBus mod event bus
     */
    public static void register(IEventBus modEventBus) {
        // The holder only resolves once this has bound the register to the mod bus.
        SERIALIZERS.register(modEventBus);
    }
}
