// Stand-in for Minecraft's LevelAccessor: only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;

public interface LevelAccessor extends LevelReader {
    void scheduleTick(BlockPos pos, Fluid fluid, int delay);
}
