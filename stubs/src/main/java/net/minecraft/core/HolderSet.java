// Stand-in for Minecraft's HolderSet: a direct list of holders or a registry tag.
package net.minecraft.core;

import java.util.*;
import java.util.stream.*;

import net.minecraft.tags.*;

public interface HolderSet<T> {
    Stream<Holder<T>> stream();

    default boolean contains(Holder<T> holder) { return stream().anyMatch(h -> h.equals(holder)); }

    static <T> HolderSet<T> direct(List<? extends Holder<T>> holders) {
        List<Holder<T>> copy = List.copyOf(holders);
        return copy::stream;
    }

    record Named<T>(Registry<T> registry, TagKey<T> key) implements HolderSet<T> {
        @Override
        public Stream<Holder<T>> stream() { return registry.getTag(key).stream(); }
    }
}
