// Stand-in for Minecraft's Player: hands, creative mode, sneaking and the open menu.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.core.*;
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
    private int menuId;
    @Nullable
    public AbstractContainerMenu containerMenu;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public ItemStack getMainHandItem() { return mainHand; }
    public boolean isCreative() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    /**
     * Always false here, while Minecraft's player reports true in spectator mode.
     */
    public boolean isSpectator() { return false; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        double range = (creative ? 5.0 : 4.5) + distance;
        double dx = Math.max(0, Math.max(pos.getX() - getX(), getX() - pos.getX() - 1));
        double dy = Math.max(0, Math.max(pos.getY() - getEyeY(), getEyeY() - pos.getY() - 1));
        double dz = Math.max(0, Math.max(pos.getZ() - getZ(), getZ() - pos.getZ() - 1));
        return dx * dx + dy * dy + dz * dz < range * range;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack;
    }

    /**
     * Minecraft's base Player opens nothing and returns empty, but this stub builds the menu
     * itself, as a server player does.
     */
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) return OptionalInt.empty();
        if (containerMenu != null) closeContainer();
        containerMenu = provider.createMenu(++menuId, inventory, this);
        return containerMenu == null ? OptionalInt.empty() : OptionalInt.of(menuId);
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
