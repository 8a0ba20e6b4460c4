// Stand-in for Minecraft's Blocks: the vanilla blocks this mod and its tests use.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public final class Blocks {
    public static final Block AIR = register("air", new AirBlock(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block SPRUCE_PLANKS = register("spruce_planks", new Block(Properties.of()));
    public static final Block SPRUCE_LOG = register("spruce_log", new RotatedPillarBlock(Properties.of()));
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", new LeavesBlock(Properties.of()));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of()));
    public static final Block POWDER_SNOW = register("powder_snow", new Block(Properties.of().noCollission()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of()));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of()));
    /**
     * A fixed one-layer shape, an eighth of a block high; vanilla snow is a SnowLayerBlock whose
     * height follows its layers property.
     */
    public static final Block SNOW = register("snow", new Block(Properties.of().replaceable()) {
        @Override
        protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.box(0, 0, 0, 1, 0.125, 1);
        }
    });
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(Properties.of()) {
        @Override
        protected boolean isSignalSource(BlockState state) { return true; }

        @Override
        protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 15; }
    });

    static {
        // Only these two blocks join the tags here; in vanilla the leaves and logs tags hold every
        // kind.
        BuiltInRegistries.BLOCK.bindTag(BlockTags.LEAVES, ResourceLocation.withDefaultNamespace("spruce_leaves"));
        BuiltInRegistries.BLOCK.bindTag(BlockTags.LOGS, ResourceLocation.withDefaultNamespace("spruce_log"));
    }

    private static Block register(String name, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block);
    }
}
