/*
 * A pathfinding mob type with no behaviour beyond what PathfinderMob supplies.
 */
package net.valvivo.alpinewhispers.core.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class AlpineSheepEntity extends PathfinderMob {
    public AlpineSheepEntity(EntityType<? extends AlpineSheepEntity> type, Level level) {
        super(type, level);
    }
}
