// Stand-in for Architectury's DeferredRegister: register() creates the entries in order and puts them into the vanilla registry.
package dev.architectury.registry.registries;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredRegister<T> implements Iterable<RegistrySupplier<T>> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final List<Runnable> entries = new ArrayList<>();
    private final List<RegistrySupplier<T>> suppliers = new ArrayList<>();
    private boolean registered;

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    @SuppressWarnings("unchecked")
    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(modId, id);
        RegistrySupplier<R> entry = new RegistrySupplier<>(location);
        suppliers.add((RegistrySupplier<T>) entry);
        Runnable registration = () -> entry.bind(Registry.register(BuiltInRegistries.registry(key), location, supplier.get()));
        if (registered) registration.run();
        else entries.add(registration);
        return entry;
    }

    /**
     * Runs every queued entry at once, straight into the built-in registry, and binds each
     * supplier, rather than waiting for the loader's registration events as in Architectury.
     */
    public void register() {
        if (registered) throw new IllegalStateException("Cannot register a deferred register twice: " + key);
        registered = true;
        entries.forEach(Runnable::run);
        entries.clear();
    }

    @Override
    public Iterator<RegistrySupplier<T>> iterator() { return suppliers.iterator(); }
}
