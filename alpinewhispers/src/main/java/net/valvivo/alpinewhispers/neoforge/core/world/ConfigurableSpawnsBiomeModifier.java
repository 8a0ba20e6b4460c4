/*
 * Edits the mob spawn settings of the biomes decoded from the "biomes" field, using static values
 * read from AlpineWhispersConfig on each modify call. In the REMOVE phase it can strip vanilla
 * sheep and cow creature spawns, and in the ADD phase it adds reindeer and alpine sheep entries.
 * Every other phase leaves the biome unchanged. Its codec is registered through
 * AlpineWhispersBiomeModifiers, and codec() returns that registered instance.
 */
package net.valvivo.alpinewhispers.neoforge.core.world;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.MobSpawnSettingsBuilder;
import net.neoforged.neoforge.common.world.ModifiableBiomeInfo;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

/**
 * BiomeModifier that adds AlpineWhispers mob spawns to the selected biomes, with config-driven weights and group sizes.
 * Removal of vanilla sheep and cow spawns is toggled via the replaceVanillaFarmAnimals config.
 */
public record ConfigurableSpawnsBiomeModifier(HolderSet<Biome> biomes) implements BiomeModifier {

    /**
     * The one field is a homogeneous biome holder list, so it can be written as a single id, a
     * list of ids or a tag such as "#minecraft:is_mountain".
     */
    public static final MapCodec<ConfigurableSpawnsBiomeModifier> CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    RegistryCodecs.homogeneousList(Registries.BIOME).fieldOf("biomes").forGetter(ConfigurableSpawnsBiomeModifier::biomes)
            ).apply(instance, ConfigurableSpawnsBiomeModifier::new));

    @Override
    public void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder) {
        // modify is called for every biome, so this check keeps the changes to the configured set.
        if (!biomes.contains(biome)) {
            return;
        }

        MobSpawnSettingsBuilder spawns = builder.getMobSpawnSettings();

        // Removal matches SHEEP and COW by identity, so the alpine sheep added in ADD are kept.
        // When the toggle is off, the REMOVE phase falls through to the ADD branch, which does not
        // match, so nothing changes.
        if (phase == Phase.REMOVE && AlpineWhispersConfig.replaceVanillaFarmAnimals) {
            // Remove vanilla Sheep and Cow CREATURE spawns from this biome
            spawns.getSpawner(MobCategory.CREATURE).removeIf(data ->
                    data.type == EntityType.SHEEP || data.type == EntityType.COW
            );
        } else if (phase == Phase.ADD) {
            // Add Reindeer to this biome
            if (AlpineWhispersConfig.reindeerSpawnWeight > 0) {
                // A weight of 0 or less skips the entry, and group bounds are passed on unchanged.
                // For example, weight 8, min 2 and max 4 gives herds of 2 to 4 reindeer.
                spawns.addSpawn(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(
                                EntityTypeRegistry.REINDEER_ENTITY.get(),
                                AlpineWhispersConfig.reindeerSpawnWeight,
                                AlpineWhispersConfig.reindeerMinGroup,
                                AlpineWhispersConfig.reindeerMaxGroup
                        )
                );
            }
            // Add Alpine Sheep to this biome
            if (AlpineWhispersConfig.alpineSheepSpawnWeight > 0) {
                // This entry is skipped on its own weight, independent of the reindeer check.
                spawns.addSpawn(MobCategory.CREATURE,
                        new MobSpawnSettings.SpawnerData(
                                EntityTypeRegistry.ALPINE_SHEEP_ENTITY.get(),
                                AlpineWhispersConfig.alpineSheepSpawnWeight,
                                AlpineWhispersConfig.alpineSheepMinGroup,
                                AlpineWhispersConfig.alpineSheepMaxGroup
                        )
                );
            }
        }
    }

    @Override
    public MapCodec<? extends BiomeModifier> codec() {
        // This returns the registered holder value rather than CODEC, so it resolves only after
        // the deferred register is bound.
        return AlpineWhispersBiomeModifiers.CONFIGURABLE_SPAWNS.get();
    }
}
