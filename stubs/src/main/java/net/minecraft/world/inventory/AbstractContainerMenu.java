// Stand-in for Minecraft's AbstractContainerMenu: only the members this mod and its host call.
package net.minecraft.world.inventory;

import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.entity.*;
import org.jetbrains.annotations.*;

public abstract class AbstractContainerMenu {
    protected AbstractContainerMenu(int containerId) {}

    /**
     * Empty here; Minecraft's version returns or drops the stack the player held on the cursor.
     */
    public void removed(Player player) {
    }

    public static int getRedstoneSignalFromBlockEntity(@Nullable BlockEntity be) {
        return be instanceof Container container ? getRedstoneSignalFromContainer(container) : 0;
    }

    public static int getRedstoneSignalFromContainer(@Nullable Container container) {
        if (container == null) return 0;
        float fill = 0.0F;
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i);
            if (!stack.isEmpty()) fill += (float) stack.getCount() / Math.min(container.getMaxStackSize(), stack.getMaxStackSize());
        }
        fill /= container.getContainerSize();
        return Mth.floor(fill * 14.0F) + (fill > 0.0F ? 1 : 0);
    }
}
