/*
 * Prints, after loading, the ids each listed registry holds under the mod's namespace, the compost
 * and strip tables, two config values, every biome's creature spawn list and the block-entity
 * types that got renderers.
 */
package net.valvivo.alpinewhispers.example;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.ComposterBlock;
import net.neoforged.fml.ModLoader;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.alpinewhispers.neoforge.AlpineWhispersNeoForge;
import net.valvivo.alpinewhispers.neoforge.client.AlpineWhispersNeoForgeClientMod;

/**
 * Does the host's part: boots the mod as NeoForge would, common side first and then the client,
 * with its configs in ./config, and prints what it registered.
 */
public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        // Loading has to come first, because every line below reads static registries, tables and
        // config fields that this call fills.
        ModLoader.load("alpinewhispers", Path.of("config"), AlpineWhispersNeoForge.class, AlpineWhispersNeoForgeClientMod.class);

        for (Registry<?> registry : new Registry<?>[]{BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
                BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB}) {
            System.out.println(registry.key().location() + ": " + registry.keySet().stream().filter(id -> id.getNamespace().equals("alpinewhispers")).toList());
        }
        // The compost and strip maps are printed whole, with entries from vanilla and other
        // sources included.
        System.out.println("compostables: " + ComposterBlock.COMPOSTABLES);
        System.out.println("strippables: " + AxeItem.STRIPPABLES);
        System.out.println("config: fog haze end " + AlpineWhispersConfig.fogHazeEndPercent + "%, reindeer dish " + AlpineWhispersConfig.reindeerDishNutrition);
        Registry<Biome> biomes = BuiltInRegistries.registry(Registries.BIOME);
        // Every biome is listed, not only those the mod adds spawns to, with its creature-category
        // spawns.
        for (var id : biomes.keySet()) {
            System.out.println("spawns in " + id + ": " + biomes.get(id).getMobSettings().getMobs(MobCategory.CREATURE));
        }
        // Renderers are keyed by block-entity type, so each key is mapped back to its registry id
        // for printing.
        System.out.println("block-entity renderers: " + ModLoader.renderers.keySet().stream().map(BuiltInRegistries.BLOCK_ENTITY_TYPE::getKey).toList());
    }
}
