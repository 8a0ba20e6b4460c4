// Stand-in for Minecraft's UseOnContext: a player using an item on a block.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import org.jetbrains.annotations.*;

public class UseOnContext {
    @Nullable
    private final Player player;
    private final Level level;
    private final InteractionHand hand;
    private final BlockHitResult hit;
    private final ItemStack stack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this(player.level(), player, hand, player.getItemInHand(hand), hit);
    }

    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.level = level;
        this.hand = hand;
        this.hit = hit;
        this.stack = stack;
    }

    public BlockPos getClickedPos() { return hit.getBlockPos(); }
    public Direction getClickedFace() { return hit.getDirection(); }
    public Vec3 getClickLocation() { return hit.getLocation(); }
    public Level getLevel() { return level; }
    @Nullable
    public Player getPlayer() { return player; }
    public InteractionHand getHand() { return hand; }
    public ItemStack getItemInHand() { return stack; }
    protected BlockHitResult getHitResult() { return hit; }

    public Direction getHorizontalDirection() { return player == null ? Direction.NORTH : player.getDirection(); }
}
