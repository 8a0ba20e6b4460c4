/*
 * Marks eight of the mod's plants and decorations as compostable, each call passing a fixed chance
 * before the item.
 */
package net.valvivo.alpinewhispers.core.registry;

import net.valvivo.foundation.compostable.FoundationCompostables;

public class CompostableRegistry {

    public static void init() {
        // Chances follow plant size: 0.3 for leaves and short grass, 0.5 for tall grass, and 0.65
        // for flowers and wreath or garland decorations.
        FoundationCompostables.register(0.3f, ObjectRegistry.AROLLA_PINE_LEAVES);
        FoundationCompostables.register(0.65f, ObjectRegistry.SNOW_GENTIAN);
        FoundationCompostables.register(0.65f, ObjectRegistry.CHRISTMAS_ROSE);
        FoundationCompostables.register(0.3f, ObjectRegistry.HOARFROST_GRASS);
        FoundationCompostables.register(0.5f, ObjectRegistry.TALL_HOARFROST_GRASS);
        FoundationCompostables.register(0.65f, ObjectRegistry.CANDLE_WREATH);
        FoundationCompostables.register(0.65f, ObjectRegistry.WALL_WREATH);
        FoundationCompostables.register(0.65f, ObjectRegistry.GARLAND);
    }

}
