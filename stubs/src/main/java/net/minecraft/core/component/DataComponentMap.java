// Stand-in for Minecraft's DataComponentMap: a map from component types to values.
package net.minecraft.core.component;

import java.util.*;

import org.jetbrains.annotations.*;

/**
 * A final class here; in Minecraft DataComponentMap is an interface with more members.
 */
public final class DataComponentMap {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
    private final Map<DataComponentType<?>, Object> values;

    private DataComponentMap(Map<DataComponentType<?>, Object> values) { this.values = Map.copyOf(values); }

    public static Builder builder() { return new Builder(); }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) values.get(type); }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> values = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, @Nullable T value) {
            if (value == null) values.remove(type); else values.put(type, value);
            return this;
        }

        public DataComponentMap build() { return new DataComponentMap(values); }
    }
}
