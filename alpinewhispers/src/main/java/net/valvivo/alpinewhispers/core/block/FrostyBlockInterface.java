/*
 * Default methods for blocks that carry the FROSTY property. handleFrostyUse handles items used on
 * the block and handleFrostyProjectileHit handles projectile hits. A block using them must add
 * FROSTY to its state definition, because getValue fails otherwise.
 */
package net.valvivo.alpinewhispers.core.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.Snowball;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A block that snow can frost: snowballs frost it, a shovel scrapes the frost off.
 */
public interface FrostyBlockInterface {
    BooleanProperty FROSTY = BooleanProperty.create("frosty");

    default ItemInteractionResult handleFrostyUse(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        boolean frosty = state.getValue(FROSTY);
        // A snowball on a block that is already frosty falls through to the shovel test, fails it,
        // and ends up with the default interaction.
        if (stack.is(Items.SNOWBALL) && !frosty) {
            if (!level.isClientSide) {
                level.setBlock(pos, state.setValue(FROSTY, true), 3);
                // A player in creative keeps the snowball.
                if (!player.isCreative()) stack.shrink(1);
            }
            // The client reports success without changing anything; the server's flag-3 setBlock
            // then brings the new state to clients.
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // Any ShovelItem scrapes the frost, and the tool takes no damage here.
        if (stack.getItem() instanceof ShovelItem && frosty) {
            if (!level.isClientSide) level.setBlock(pos, state.setValue(FROSTY, false), 3);
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    default void handleFrostyProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {
        // Only the server applies this, only for a Snowball, and only on an unfrosted block. The
        // snowball is not removed here.
        if (!level.isClientSide && projectile instanceof Snowball && !state.getValue(FROSTY)) {
            level.setBlock(hit.getBlockPos(), state.setValue(FROSTY, true), 3);
        }
    }
}
