// Stand-in for Minecraft's Container: only the members this mod and its host call.
package net.minecraft.world;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;

public interface Container extends Clearable {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int count);

    ItemStack removeItemNoUpdate(int slot);

    void setItem(int slot, ItemStack stack);

    boolean stillValid(Player player);

    default int getMaxStackSize() { return 64; }

    default void startOpen(Player player) {
    }

    default void stopOpen(Player player) {
    }

    static boolean stillValidBlockEntity(BlockEntity blockEntity, Player player) {
        var level = blockEntity.getLevel();
        return level != null && level.getBlockEntity(blockEntity.getBlockPos()) == blockEntity && player.canInteractWithBlock(blockEntity.getBlockPos(), 4.0);
    }
}
