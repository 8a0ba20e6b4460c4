// Stand-in for Minecraft's Mob: its attributes and its conversion into another entity type.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder createMobAttributes() { return new AttributeSupplier.Builder(); }

    /**
     * Ignores keepEquipment and keeps only position and rotation; Minecraft also copies name and
     * equipment.
     */
    @Nullable
    public <T extends Mob> T convertTo(EntityType<T> type, boolean keepEquipment) {
        if (isRemoved()) return null;
        T converted = type.create(level());
        converted.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
        level().addFreshEntity(converted);
        discard();
        return converted;
    }
}
