// Stand-in for Minecraft's BakedModel: the block state a model was looked up for.
package net.minecraft.client.resources.model;

import net.minecraft.world.level.block.state.*;

public record BakedModel(BlockState state) {
}
