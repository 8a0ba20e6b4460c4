// Replacement for the foundation library's provider table: one info provider per block, looked up by the overlay.
package net.valvivo.foundation.overlay;

import java.util.*;

import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public final class BlockInfoProviders {
    private static final Map<Block, BlockInfoProvider> PROVIDERS = new HashMap<>();

    public static void register(Block block, BlockInfoProvider provider) { PROVIDERS.put(block, provider); }

    public static List<InfoSection> describe(Level level, BlockHitResult hit) {
        BlockState state = level.getBlockState(hit.getBlockPos());
        BlockInfoProvider provider = PROVIDERS.get(state.getBlock());
        return provider == null ? List.of() : provider.describe(level, hit.getBlockPos(), state, hit);
    }
}
