// Stand-in for Minecraft's BlockState: property values of a block, and the calls the world makes on it.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<net.minecraft.world.level.block.state.properties.Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) {
        var holder = net.minecraft.core.registries.BuiltInRegistries.BLOCK.wrapAsHolder(owner);
        return holder != null && holder.is(tag);
    }
    public boolean isAir() { return owner.isAir(); }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public boolean canBeReplaced() { return owner.canBeReplaced(this); }

    /**
     * Calls the block's state-only canBeReplaced; vanilla calls an overridable
     * canBeReplaced(state, context) on the block.
     */
    public boolean canBeReplaced(BlockPlaceContext context) {
        return owner.canBeReplaced(this) && !context.getItemInHand().is(owner.asItem());
    }

    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return owner.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
    }

    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moved) { owner.onPlace(this, level, pos, old, moved); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { owner.onRemove(this, level, pos, newState, moved); }

    public void handleNeighborChanged(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moved) {
        owner.neighborChanged(this, level, pos, block, fromPos, moved);
    }

    public BlockState updateShape(Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return owner.updateShape(this, direction, neighbor, level, pos, neighborPos);
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.getShape(this, level, pos, ctx); }
    public FluidState getFluidState() { return owner.getFluidState(this); }
    public RenderShape getRenderShape() { return owner.getRenderShape(this); }
    public BlockState rotate(Rotation rotation) { return owner.rotate(this, rotation); }
    public BlockState mirror(Mirror mirror) { return owner.mirror(this, mirror); }
    public boolean isSignalSource() { return owner.isSignalSource(this); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(this, level, pos, direction); }
    public int getAnalogOutputSignal(Level level, BlockPos pos) { return owner.getAnalogOutputSignal(this, level, pos); }
    public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(this, level, pos, random); }
    public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(this, level, pos, entity); }
    public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { owner.onProjectileHit(level, state, hit, projectile); }
    public boolean isPathfindable(PathComputationType type) { return owner.isPathfindable(this, type); }
    public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }
}
