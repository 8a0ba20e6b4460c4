/*
 * Defines a stair block that adds a FROSTY flag to the usual stair states and keeps StairBlock's
 * waterlogging working. New placements start not frosty. Item use goes entirely to
 * FrostyBlockInterface's default handler. Projectile hits run that interface's handler first and
 * then the parent's. The item tooltip shows a single hint line until Shift is held, then shows two
 * info lines.
 */
package net.valvivo.alpinewhispers.core.block;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.ItemInteractionResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FROSTY is used unqualified but is not declared here or in StairBlock, so it reaches this class
 * through FrostyBlockInterface.
 */
public class FrostyStairBlock extends StairBlock implements FrostyBlockInterface {
    /**
     * The base state goes to StairBlock unchanged; this class adds no fields of its own.
     */
    public FrostyStairBlock(BlockState baseBlockState, BlockBehaviour.Properties properties) {
        super(baseBlockState, properties);}

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's registration is not called, so every StairBlock property used below must be
        // listed here along with FROSTY, or reading and setting it fails.
        builder.add(StairBlock.FACING, StairBlock.HALF, StairBlock.SHAPE, StairBlock.WATERLOGGED, FROSTY);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext blockPlaceContext) {
        BlockState stateForPlacement = super.getStateForPlacement(blockPlaceContext);
        // A null from super means placement was refused; pass it through instead of calling
        // setValue on null.
        if (stateForPlacement == null) {
            return null;
        }
        // Whatever the placement context, a freshly placed stair always has FROSTY false, while
        // facing, half, shape and waterlogging still come from super.
        return stateForPlacement.setValue(FROSTY, false);
    }

    @Override
    @NotNull
    protected BlockState updateShape(BlockState blockState, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighborPos) {

        // Water is scheduled first, but the returned state still comes from super, so stair shape
        // updates against neighbours are kept.
        if (blockState.getValue(StairBlock.WATERLOGGED)) {
            // Let the contained water keep flowing
            levelAccessor.scheduleTick(blockPos, Fluids.WATER, Fluids.WATER.getTickDelay(levelAccessor));
        }

        return super.updateShape(blockState, direction, neighborState, levelAccessor, blockPos, neighborPos);
    }

    @Override
    @NotNull
    protected FluidState getFluidState(BlockState state) {
        // While WATERLOGGED is set, the block reports Fluids.WATER's getSource(false)
        // state as its fluid; otherwise the parent decides.
        return state.getValue(StairBlock.WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    @NotNull
    public ItemInteractionResult useItemOn(ItemStack itemStack, BlockState blockState, Level level, BlockPos blockPos, Player player, InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // StairBlock's own useItemOn is never called here, so the interface's result is the final
        // answer for every item used on this block.
        return FrostyBlockInterface.super.handleFrostyUse(itemStack, blockState, level, blockPos, player, interactionHand, blockHitResult);
    }

    @Override
    public void onProjectileHit(Level level, BlockState blockState, BlockHitResult blockHitResult, Projectile projectile) {
        // The frosty handling runs before the parent's projectile logic, so a hit gets both
        // behaviours in that order.
        FrostyBlockInterface.super.handleFrostyProjectileHit(level, blockState, blockHitResult, projectile);
        super.onProjectileHit(level, blockState, blockHitResult, projectile);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {

        // Colours are 24-bit RGB values for TextColor.fromRgb.
        int creamWhite = 0xF5DEB3;
        int golden = 0xFFD700;

        // Screen.hasShiftDown reads the client keyboard. Without Shift, only the hold hint is
        // added and the method returns before the info lines.
        if (!Screen.hasShiftDown()) {
            Component pressShift = Component.literal("[SHIFT]").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(golden)));
            // The golden "[SHIFT]" component is passed as an argument to the translated hint, so
            // the translation decides where it appears in the sentence.
            tooltip.add(Component.translatable("tooltip.alpinewhispers.tooltip_information.hold", pressShift)
                    .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(creamWhite))));
            return;
        }

        tooltip.add(Component.translatable("tooltip.alpinewhispers.frosty_block.info_0")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(creamWhite))));

        // An empty component adds a blank tooltip line between the two info lines.
        tooltip.add(Component.empty());

        tooltip.add(Component.translatable("tooltip.alpinewhispers.frosty_block.info_1")
                .withStyle(Style.EMPTY.withColor(TextColor.fromRgb(creamWhite))));
    }
}
