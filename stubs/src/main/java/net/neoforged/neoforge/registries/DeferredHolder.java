// Stand-in for NeoForge's DeferredHolder: looks its entry up in the registry once it is registered.
package net.neoforged.neoforge.registries;

import java.util.function.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        T value = (T) BuiltInRegistries.registry(ResourceKey.<R>createRegistryKey(key.registry())).get(key.location());
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
        return value;
    }
}
