/*
 * Queues one creative tab, titled by a translation key, with the snow globe's item as its icon.
 * Its contents are read from ObjectRegistry.ITEMS each time the tab builds its display list, not
 * when the tab is created.
 */
package net.valvivo.alpinewhispers.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class TabRegistry {

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create("alpinewhispers", Registries.CREATIVE_MODE_TAB);

    /**
     * Lists every item of the mod, in the order they are registered.
     */
    public static final RegistrySupplier<CreativeModeTab> ALPINE_WHISPERS_TAB = TABS.register("alpinewhispers_tab", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.alpinewhispers"))
            .icon(() -> new ItemStack(ObjectRegistry.SNOW_GLOBE.get()))
            .displayItems((parameters, output) -> ObjectRegistry.ITEMS.forEach(item -> output.accept(item.get())))
            .build());

    /**
     * Submitting the tab builds no item stack. Stacks are made later, when the icon and contents
     * lambdas run.
     */
    public static void init() {
        TABS.register();
    }
}
