// Stand-in for Minecraft's DataComponents: the components this mod reads and writes.
package net.minecraft.core.component;

import net.minecraft.network.chat.*;
import net.minecraft.world.food.*;

public final class DataComponents {
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>("food");
}
