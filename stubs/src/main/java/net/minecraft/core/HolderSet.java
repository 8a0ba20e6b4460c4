// Stand-in for Minecraft's HolderSet: a registry tag.
package net.minecraft.core;

import java.util.stream.*;

import net.minecraft.tags.*;

public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    default boolean contains(Holder<T> holder) { return stream().anyMatch(h -> h.equals(holder)); }

    record Named<T>(Registry<T> registry, TagKey<T> key) implements HolderSet<T> {
        @Override
        public Stream<Holder<T>> stream() { return registry.getTag(key).stream(); }
    }
}
