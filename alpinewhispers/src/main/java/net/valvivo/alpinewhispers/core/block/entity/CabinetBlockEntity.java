/*
 * A Container over a fixed list of 27 slots, shown through a three-row ChestMenu. startOpen and
 * stopOpen count non-spectator viewers. The first opening and the last closing set the OPEN
 * property on the cabinet block and play its sound through ConnectibleCabinetBlock.
 */
package net.valvivo.alpinewhispers.core.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.core.block.ConnectibleCabinetBlock;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

/**
 * The cabinet's 27 slots and its chest-like menu. The block is OPEN while at least one player has
 * the menu open.
 */
public class CabinetBlockEntity extends BlockEntity implements Container, MenuProvider {
    /**
     * Slots are only ever replaced and never added or removed, so the size stays 27.
     */
    private final List<ItemStack> items = new ArrayList<>(Collections.nCopies(27, ItemStack.EMPTY));
    /**
     * Number of non-spectator players who currently have the menu open.
     */
    private int openCount;

    public CabinetBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.CABINET_BLOCK_ENTITY.get(), pos, state);
    }

    @Override
    public Component getDisplayName() {
        // A custom name stored on the block entity wins over the translated default.
        Component name = components().get(DataComponents.CUSTOM_NAME);
        return name != null ? name : Component.translatable("container.alpinewhispers.cabinet");
    }

    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // Three rows of 9 give 27 slots, matching the list.
        return ChestMenu.threeRows(containerId, inventory, this);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        // split removes up to count items from the slot's stack, and a slot left empty is reset to
        // EMPTY.
        ItemStack taken = items.get(slot).split(count);
        if (items.get(slot).isEmpty()) items.set(slot, ItemStack.EMPTY);
        setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Empties the slot and returns what was in it, without calling setChanged.
        return items.set(slot, ItemStack.EMPTY);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Defers to the library's check of the player's distance from this block entity.
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        Collections.fill(items, ItemStack.EMPTY);
    }

    @Override
    public void startOpen(Player player) {
        // Only the step from 0 to 1 opens the block; later viewers just raise the count.
        if (!player.isSpectator() && openCount++ == 0) setOpen(true);
    }

    @Override
    public void stopOpen(Player player) {
        // Only the last viewer to close makes the block shut.
        if (!player.isSpectator() && --openCount == 0) setOpen(false);
    }

    private void setOpen(boolean open) {
        // There is no level yet before the entity is placed in a world.
        if (level == null) return;
        BlockState state = level.getBlockState(worldPosition);
        // Nothing happens if the block at this position is no longer a cabinet.
        if (!(state.getBlock() instanceof ConnectibleCabinetBlock cabinet)) return;
        level.setBlock(worldPosition, state.setValue(ConnectibleCabinetBlock.OPEN, open), 3);
        cabinet.playSound(level, worldPosition, open);
    }
}
