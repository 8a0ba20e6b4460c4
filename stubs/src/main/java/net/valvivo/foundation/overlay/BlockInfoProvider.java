// Replacement for the foundation library's BlockInfoProvider: what the info overlay shows for a block.
package net.valvivo.foundation.overlay;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

@FunctionalInterface
public interface BlockInfoProvider {
    List<InfoSection> describe(Level level, BlockPos pos, BlockState state, @Nullable BlockHitResult hit);
}
