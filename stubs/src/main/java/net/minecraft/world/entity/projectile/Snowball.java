// Stand-in for Minecraft's Snowball: a thrown snowball that is gone once it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Snowball extends Projectile {
    public Snowball(EntityType<? extends Snowball> type, Level level) { super(type, level); }

    @Override
    public void onHitBlock(BlockHitResult hit) {
        super.onHitBlock(hit);
        if (!level().isClientSide) discard();
    }
}
