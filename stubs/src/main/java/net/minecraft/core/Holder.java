// Stand-in for Minecraft's Holder: only the members this mod calls.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface Holder<T> {
    T value();

    boolean is(ResourceKey<T> key);

    /**
     * Two direct holders of one value are unequal here, unlike Minecraft's record-based ones.
     */
    static <T> Holder<T> direct(T value) {
        return new Holder<>() {
            public T value() { return value; }
            public boolean is(ResourceKey<T> key) { return false; }
        };
    }

    record Reference<T>(ResourceKey<T> key, T value, Registry<T> owner) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> other) { return key.equals(other); }

        public boolean is(TagKey<T> tag) { return owner.getTag(tag).contains(this); }

        @Override
        public boolean equals(Object o) { return this == o; }

        @Override
        public int hashCode() { return key.hashCode(); }
    }
}
