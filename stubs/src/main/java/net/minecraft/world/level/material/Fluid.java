// Stand-in for Minecraft's Fluid: only the members this mod calls.
package net.minecraft.world.level.material;

import net.minecraft.world.level.*;

public abstract class Fluid {
    public FluidState defaultFluidState() { return new FluidState(this, false); }

    public int getTickDelay(LevelReader level) { return 5; }
}
