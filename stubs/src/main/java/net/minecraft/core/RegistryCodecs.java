// Stand-in for Minecraft's RegistryCodecs: only homogeneousList, decoding tags.
package net.minecraft.core;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        return new Codec<>() {
            @Override
            public <T> DataResult<HolderSet<E>> parse(DynamicOps<T> ops, T input) {
                // Only '#' tag strings decode here; Minecraft also accepts ids and id lists.
                return ops.getStringValue(input).flatMap(id -> id.startsWith("#")
                        ? DataResult.success(new HolderSet.Named<>(BuiltInRegistries.registry(registryKey), TagKey.create(registryKey, ResourceLocation.parse(id.substring(1)))))
                        : DataResult.error(() -> "Not a tag: " + id));
            }
        };
    }
}
