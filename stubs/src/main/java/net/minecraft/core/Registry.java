// Stand-in for Minecraft's Registry: a plain ordered map of ids to values, with tags.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new HashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value, this);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    /**
     * An unregistered value gives null here; Minecraft wraps it in a direct holder.
     */
    public Holder.Reference<T> wrapAsHolder(T value) { return byValue.get(value); }

    public List<Holder<T>> getTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, t -> new ArrayList<>()); }

    public void bindTag(TagKey<T> tag, ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        if (holder == null) throw new IllegalArgumentException("Unknown id " + id + " in " + key);
        getTag(tag).add(holder);
    }

    /**
     * Iterates in HashMap order of the values, not in registration order as Minecraft's registries
     * do.
     */
    @Override
    public Iterator<T> iterator() { return byValue.keySet().stream().toList().iterator(); }
}
