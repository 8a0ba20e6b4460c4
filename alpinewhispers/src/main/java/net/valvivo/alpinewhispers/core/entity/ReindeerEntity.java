/*
 * A pathfinding mob type that adds nothing of its own to PathfinderMob.
 */
package net.valvivo.alpinewhispers.core.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class ReindeerEntity extends PathfinderMob {
    public ReindeerEntity(EntityType<? extends ReindeerEntity> type, Level level) {
        super(type, level);
    }
}
