/*
 * Holds the mod's namespace and builds namespaced resource locations from it. It also runs the
 * mod's setup in two stages: init triggers each registry, and commonInit adds flammability plus
 * axe stripping for arolla pine logs and wood.
 */
package net.valvivo.alpinewhispers;

import dev.architectury.hooks.item.tool.AxeItemHooks;

import net.minecraft.resources.ResourceLocation;
import net.valvivo.alpinewhispers.core.registry.CompostableRegistry;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.FlammableBlockRegistry;
import net.valvivo.alpinewhispers.core.registry.ObjectRegistry;
import net.valvivo.alpinewhispers.core.registry.ParticleTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.PlacerTypeRegistry;
import net.valvivo.alpinewhispers.core.registry.SoundEventRegistry;
import net.valvivo.alpinewhispers.core.registry.TabRegistry;

public class AlpineWhispers {
    public static final String MOD_ID = "alpinewhispers";

    /**
     * Example: identifier("snow") gives alpinewhispers:snow.
     */
    public static ResourceLocation identifier(String id) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, id);
    }

    public static void init() {
        CompostableRegistry.init();
        ObjectRegistry.init();
        EntityTypeRegistry.init();
        TabRegistry.init();
        SoundEventRegistry.init();
        ParticleTypeRegistry.init();
        PlacerTypeRegistry.init();

    }

    /**
     * Reads registered blocks through get(), so it relies on init having run first.
     */
    public static void commonInit() {
        FlammableBlockRegistry.init();

        AxeItemHooks.addStrippable(ObjectRegistry.AROLLA_PINE_LOG.get(), ObjectRegistry.STRIPPED_AROLLA_PINE_LOG.get());
        AxeItemHooks.addStrippable(ObjectRegistry.AROLLA_PINE_WOOD.get(), ObjectRegistry.STRIPPED_AROLLA_PINE_WOOD.get());
    }
}
