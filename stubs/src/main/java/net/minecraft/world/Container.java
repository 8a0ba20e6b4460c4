// Stand-in for Minecraft's Container: only the members this mod and its host call.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public interface Container {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int count);

    void setItem(int slot, ItemStack stack);

    default int getMaxStackSize() { return 64; }

    default void startOpen(Player player) {
    }

    default void stopOpen(Player player) {
    }
}
