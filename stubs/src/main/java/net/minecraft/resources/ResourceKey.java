// Stand-in for Minecraft's ResourceKey: only the members this mod calls.
package net.minecraft.resources;

import net.minecraft.core.*;

/**
 * Equal by value here; Minecraft interns ResourceKey instances instead.
 */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public static <T> ResourceKey<Registry<T>> createRegistryKey(ResourceLocation location) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace("root"), location);
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new ResourceKey<>(registry.location(), location);
    }

    @Override
    public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
