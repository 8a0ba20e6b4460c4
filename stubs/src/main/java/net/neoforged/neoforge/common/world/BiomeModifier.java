// Stand-in for NeoForge's BiomeModifier: the modifier contract and its "type"-dispatched codec.
package net.neoforged.neoforge.common.world;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;
import net.neoforged.neoforge.registries.*;

public interface BiomeModifier {
    Codec<BiomeModifier> DIRECT_CODEC = new Codec<>() {
        @Override
        public <T> DataResult<BiomeModifier> parse(DynamicOps<T> ops, T input) {
            return ops.get(input, "type").flatMap(ops::getStringValue).flatMap(type -> {
                MapCodec<? extends BiomeModifier> codec = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(type));
                if (codec == null) return DataResult.error(() -> "Unknown biome modifier type: " + type);
                return codec.decode(ops, input).map(BiomeModifier.class::cast);
            });
        }
    };

    void modify(Holder<Biome> biome, Phase phase, ModifiableBiomeInfo.BiomeInfo.Builder builder);

    MapCodec<? extends BiomeModifier> codec();

    enum Phase {
        BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
    }
}
