// Stand-in for Minecraft's SoundEvents: the vanilla sounds this mod plays.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
    public static final SoundEvent BEE_LOOP = register("entity.bee.loop");
    public static final SoundEvent BEE_LOOP_AGGRESSIVE = register("entity.bee.loop_aggressive");
    public static final SoundEvent BEE_POLLINATE = register("entity.bee.pollinate");
    public static final SoundEvent BARREL_OPEN = register("block.barrel.open");
    public static final SoundEvent BARREL_CLOSE = register("block.barrel.close");

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }
}
