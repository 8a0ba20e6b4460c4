// Stand-in for Minecraft's RegistryCodecs: only homogeneousList, decoding ids and tags.
package net.minecraft.core;

import java.util.*;

import com.mojang.serialization.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class RegistryCodecs {
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        return new Codec<>() {
            @Override
            public <T> DataResult<HolderSet<E>> parse(DynamicOps<T> ops, T input) {
                Registry<E> registry = BuiltInRegistries.registry(registryKey);
                DataResult<String> single = ops.getStringValue(input);
                if (single.isSuccess()) {
                    String id = single.getOrThrow();
                    if (id.startsWith("#")) {
                        return DataResult.success(new HolderSet.Named<>(registry, TagKey.create(registryKey, ResourceLocation.parse(id.substring(1)))));
                    }
                    return holder(registry, id).map(h -> HolderSet.direct(List.of(h)));
                }
                return ops.getStream(input).flatMap(elements -> {
                    DataResult<List<Holder<E>>> holders = DataResult.success(new ArrayList<>());
                    for (T element : (Iterable<T>) elements::iterator) {
                        holders = holders.flatMap(list -> ops.getStringValue(element).flatMap(id -> holder(registry, id))
                                .map(h -> { list.add(h); return list; }));
                    }
                    return holders.map(HolderSet::direct);
                });
            }
        };
    }

    private static <E> DataResult<Holder<E>> holder(Registry<E> registry, String id) {
        Holder<E> holder = registry.getHolder(ResourceLocation.parse(id)).orElse(null);
        return holder != null ? DataResult.success(holder) : DataResult.error(() -> "Unknown registry key in " + registry.key() + ": " + id);
    }
}
