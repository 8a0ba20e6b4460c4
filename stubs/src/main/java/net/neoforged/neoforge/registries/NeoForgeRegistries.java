// Stand-in for NeoForge's NeoForgeRegistries: only the biome modifier serializer registry.
package net.neoforged.neoforge.registries;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.common.world.*;

public final class NeoForgeRegistries {
    public static final Registry<MapCodec<? extends BiomeModifier>> BIOME_MODIFIER_SERIALIZERS =
            BuiltInRegistries.registry(Keys.BIOME_MODIFIER_SERIALIZERS);

    public static final class Keys {
        public static final ResourceKey<Registry<MapCodec<? extends BiomeModifier>>> BIOME_MODIFIER_SERIALIZERS =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "biome_modifier_serializers"));
    }
}
