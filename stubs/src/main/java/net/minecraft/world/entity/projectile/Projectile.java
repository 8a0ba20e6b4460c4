// Stand-in for Minecraft's Projectile: only what happens when it hits a block.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.*;
import net.minecraft.network.syncher.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void onHitBlock(BlockHitResult hit) {
        level().getBlockState(hit.getBlockPos()).onProjectileHit(level(), level().getBlockState(hit.getBlockPos()), hit, this);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { }

    /**
     * Both save hooks do nothing here; Minecraft's Projectile reads and writes its owner.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag tag) { }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) { }
}
