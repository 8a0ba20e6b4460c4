// Replacement for the foundation library's FoundationCompostables: compost chances added at common setup.
package net.valvivo.foundation.compostable;

import java.util.*;

import dev.architectury.registry.registries.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.lifecycle.*;

public final class FoundationCompostables {
    private static final Map<RegistrySupplier<? extends ItemLike>, Float> PENDING = new LinkedHashMap<>();

    public static void register(float chance, RegistrySupplier<? extends ItemLike> item) {
        if (PENDING.isEmpty()) {
            ModLoadingContext.get().getActiveContainer().getEventBus()
                    .addListener(FMLCommonSetupEvent.class, event -> event.enqueueWork(FoundationCompostables::addPending));
        }
        PENDING.put(item, chance);
    }

    private static void addPending() {
        PENDING.forEach((item, chance) -> ComposterBlock.COMPOSTABLES.put(item.get().asItem(), chance));
        PENDING.clear();
    }
}
