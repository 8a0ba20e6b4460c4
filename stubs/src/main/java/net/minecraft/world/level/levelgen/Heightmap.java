// Stand-in for Minecraft's Heightmap: the heightmap types this mod reads.
package net.minecraft.world.level.levelgen;

import java.util.function.*;

import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public final class Heightmap {
    public enum Types {
        /**
         * Any non-air state counts here; vanilla counts only motion-blocking or fluid-holding
         * states.
         */
        MOTION_BLOCKING(s -> !s.isAir()),
        MOTION_BLOCKING_NO_LEAVES(s -> !s.isAir() && !s.is(BlockTags.LEAVES));

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }

        public Predicate<BlockState> isOpaque() { return opaque; }
    }
}
