// Stand-in for Minecraft's BlockItem: places its block as Minecraft does.
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    /**
     * Plays no placement sound and fires no game event here, unlike Minecraft's BlockItem.place.
     */
    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        Level level = context.getLevel();
        BlockState state = block.getStateForPlacement(context);
        if (state == null || !state.canSurvive(level, context.getClickedPos())) return InteractionResult.FAIL;
        if (!level.setBlock(context.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        BlockState placed = level.getBlockState(context.getClickedPos());
        if (placed.is(block)) block.setPlacedBy(level, context.getClickedPos(), placed, context.getPlayer(), stack);
        if (context.getPlayer() == null || !context.getPlayer().isCreative()) stack.shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {
        block.appendHoverText(stack, context, tooltip, flag);
    }
}
