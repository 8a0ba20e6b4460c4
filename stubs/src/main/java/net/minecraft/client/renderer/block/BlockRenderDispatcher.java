// Stand-in for Minecraft's BlockRenderDispatcher: only the members this mod calls.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.*;
import net.minecraft.world.level.block.state.*;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public ModelBlockRenderer getModelRenderer() { return modelRenderer; }

    public BakedModel getBlockModel(BlockState state) { return new BakedModel(state); }
}
