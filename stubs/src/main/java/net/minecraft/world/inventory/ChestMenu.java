// Stand-in for Minecraft's ChestMenu: a menu over a container, opened and closed for a player.
package net.minecraft.world.inventory;

import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;

public class ChestMenu extends AbstractContainerMenu {
    private final Container container;

    public ChestMenu(int containerId, Inventory inventory, Container container, int rows) {
        super(containerId);
        this.container = container;
        container.startOpen(inventory.player);
    }

    public static ChestMenu threeRows(int containerId, Inventory inventory, Container container) {
        return new ChestMenu(containerId, inventory, container, 3);
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        container.stopOpen(player);
    }
}
