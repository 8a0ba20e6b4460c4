// Stand-in for Minecraft's Player: hands, creative mode, sneaking and the open menu.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    private boolean creative;
    private int menuIds;
    @Nullable
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public ItemStack getMainHandItem() { return mainHand; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    public boolean isSpectator() { return false; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) closeContainer();
        containerMenu = provider.createMenu(++menuIds, inventory, this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(menuIds);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
