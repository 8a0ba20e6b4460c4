/*
 * Gives the Arolla pine logs, wood and leaves fire odds by writing them into the vanilla fire
 * block's table.
 */
package net.valvivo.alpinewhispers.core.registry;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FireBlock;

public class FlammableBlockRegistry {

    /**
     * Arolla pine burns like spruce: logs and wood 5/5, leaves 30/60.
     */
    public static void init() {
        // The .get() calls need ObjectRegistry's blocks to be registered first. The cast holds
        // because Blocks.FIRE is a FireBlock.
        FireBlock fire = (FireBlock) Blocks.FIRE;
        fire.setFlammable(ObjectRegistry.AROLLA_PINE_LOG.get(), 5, 5);
        fire.setFlammable(ObjectRegistry.STRIPPED_AROLLA_PINE_LOG.get(), 5, 5);
        fire.setFlammable(ObjectRegistry.AROLLA_PINE_WOOD.get(), 5, 5);
        fire.setFlammable(ObjectRegistry.STRIPPED_AROLLA_PINE_WOOD.get(), 5, 5);
        fire.setFlammable(ObjectRegistry.AROLLA_PINE_LEAVES.get(), 30, 60);
    }
}
