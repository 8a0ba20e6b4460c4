// Stand-in for Architectury's AxeItemHooks: adds a log-to-stripped-log pair to the axe's table.
package dev.architectury.hooks.item.tool;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public final class AxeItemHooks {
    public static void addStrippable(Block input, Block result) { AxeItem.STRIPPABLES.put(input, result); }
}
