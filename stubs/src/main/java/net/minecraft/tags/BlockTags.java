// Stand-in for Minecraft's BlockTags: only the tags this mod reads.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

public final class BlockTags {
    public static final TagKey<Block> LEAVES = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("leaves"));
    public static final TagKey<Block> LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("logs"));
}
