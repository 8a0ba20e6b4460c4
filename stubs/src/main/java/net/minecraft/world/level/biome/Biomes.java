// Stand-in for Minecraft's Biomes: the vanilla biomes this mod and its data name, registered with their data.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public final class Biomes {
    public static final ResourceKey<Biome> PLAINS = register("plains", 0.8F);
    public static final ResourceKey<Biome> SNOWY_PLAINS = register("snowy_plains", 0.0F);
    public static final ResourceKey<Biome> ICE_SPIKES = register("ice_spikes", 0.0F);
    public static final ResourceKey<Biome> SNOWY_TAIGA = register("snowy_taiga", -0.5F);
    public static final ResourceKey<Biome> GROVE = register("grove", -0.2F);
    public static final ResourceKey<Biome> SNOWY_SLOPES = register("snowy_slopes", -0.3F);
    public static final ResourceKey<Biome> JAGGED_PEAKS = register("jagged_peaks", -0.7F);
    public static final ResourceKey<Biome> FROZEN_PEAKS = register("frozen_peaks", -0.7F);

    private static ResourceKey<Biome> register(String name, float temperature) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
        // Every biome gets the same spawns here, sheep and cows only, while in Minecraft each
        // biome has its own spawn list.
        MobSpawnSettings spawns = new MobSpawnSettings.Builder()
                .addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.SHEEP, 12, 4, 4))
                .addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.COW, 8, 4, 4)).build();
        BuiltInRegistries.registry(Registries.BIOME).register(key.location(), new Biome(temperature, spawns));
        return key;
    }
}
