// Stand-in for Minecraft's BlockBehaviour: the overridable block logic, with vanilla's plain defaults.
package net.minecraft.world.level.block.state;

import java.util.function.*;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected abstract MapCodec<? extends Block> codec();

    /**
     * Decodes to a new block with default properties; vanilla's codec reads the properties.
     */
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return MapCodec.unit(() -> factory.apply(Properties.of()));
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moved) {
    }

    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    /**
     * Always a full cube, even with noCollission; vanilla gives an empty shape when collision is
     * off, else the outline shape.
     */
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.block();
    }

    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }

    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

    protected boolean isSignalSource(BlockState state) { return false; }

    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    protected boolean hasAnalogOutputSignal(BlockState state) { return false; }

    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return 0; }

    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    protected void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
    }

    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // Tests the outline shape and allows only LAND; vanilla tests the collision shape for LAND
        // and AIR, and the fluid for WATER.
        return !state.getShape(null, BlockPos.ZERO).equals(Shapes.block()) && type == PathComputationType.LAND;
    }

    protected boolean canBeReplaced(BlockState state) { return properties.replaceable; }

    public static class Properties {
        boolean hasCollision = true;
        boolean replaceable;
        float destroyTime;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties();
            p.hasCollision = block.properties.hasCollision;
            p.replaceable = block.properties.replaceable;
            p.destroyTime = block.properties.destroyTime;
            p.lightEmission = block.properties.lightEmission;
            return p;
        }

        public Properties noCollission() {
            hasCollision = false;
            return this;
        }

        /**
         * Ignored here; vanilla marks the block as not occluding.
         */
        public Properties noOcclusion() { return this; }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        /**
         * Vanilla also sets explosion resistance to this value.
         */
        public Properties strength(float strength) {
            destroyTime = strength;
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> light) {
            lightEmission = light;
            return this;
        }
    }
}
