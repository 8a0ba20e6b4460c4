// Stand-in for Minecraft's ItemEntity: a stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    /**
     * The item starts still here, while Minecraft's constructor gives it a small random motion.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        item = stack;
    }

    public ItemStack getItem() { return item; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) { }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { }
}
