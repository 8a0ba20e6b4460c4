// Stand-in for Minecraft's Sheep: a vanilla farm animal the spawn modifier replaces.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Sheep extends PathfinderMob {
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }
}
