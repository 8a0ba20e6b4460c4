// Stand-in for Architectury's RegistrySupplier: an entry of a DeferredRegister, bound when it is registered.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.resources.*;

public class RegistrySupplier<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistrySupplier(ResourceLocation id) { this.id = id; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry object not present: " + id);
        return value;
    }

    void bind(T value) {
        this.value = value;
    }
}
