// Stand-in for Minecraft's DefaultAttributes: the attributes of each living entity type, vanilla's and those mods put.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.*;

public class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        for (EntityType<?> type : List.of(EntityType.PLAYER, EntityType.ZOMBIE, EntityType.DROWNED, EntityType.SHEEP, EntityType.COW)) {
            SUPPLIERS.put(type, new AttributeSupplier());
        }
    }
}
