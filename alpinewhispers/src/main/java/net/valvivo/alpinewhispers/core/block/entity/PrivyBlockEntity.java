package net.valvivo.alpinewhispers.core.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.core.block.PrivyBlock;
import net.valvivo.alpinewhispers.core.registry.EntityTypeRegistry;

/**
 * Takes food and grinds it, one item at a time, into bone meal. Items waiting to be ground and the
 * bone meal made share one capacity.
 */
public class PrivyBlockEntity extends BlockEntity {
    public static final int CAPACITY = 16;
    private static final int GRIND_TICKS = 40;

    private final List<ItemStack> processing = new ArrayList<>();
    private ItemStack contents = ItemStack.EMPTY;
    private int grindTicks;

    public PrivyBlockEntity(BlockPos pos, BlockState state) {
        super(EntityTypeRegistry.PRIVY_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Takes the whole stack, or refuses it when it is not food, is bone meal, or does not fit.
     */
    public boolean absorb(ItemStack stack) {
        if (stack.isEmpty() || stack.is(Items.BONE_MEAL) || !stack.has(DataComponents.FOOD)) return false;
        if (stored() + stack.getCount() > CAPACITY) return false;
        processing.add(stack.copy());
        setChanged();
        return true;
    }

    public static void serverTick(Level level, BlockPos pos, PrivyBlockEntity privy) {
        if (!privy.processing.isEmpty() && ++privy.grindTicks >= GRIND_TICKS) {
            privy.grindTicks = 0;
            ItemStack next = privy.processing.get(0);
            next.shrink(1);
            if (next.isEmpty()) privy.processing.remove(0);
            if (privy.contents.isEmpty()) privy.contents = new ItemStack(Items.BONE_MEAL);
            else privy.contents.grow(1);
            privy.setChanged();
        }
        privy.updateSmelly();
    }

    public int getProcessingCount() {
        return processing.stream().mapToInt(ItemStack::getCount).sum();
    }

    public List<ItemStack> getContents() {
        return contents.isEmpty() ? List.of() : List.of(contents);
    }

    /**
     * Pops the bone meal out on top of the privy.
     */
    public void releaseAll(ServerLevel level, BlockPos pos) {
        Block.popResource(level, pos.above(), contents);
        contents = ItemStack.EMPTY;
        setChanged();
    }

    /**
     * Drops everything, ground or not, when the privy is broken. Emptied, so a second call drops
     * nothing.
     */
    public void dropAll(ServerLevel level, BlockPos pos) {
        processing.forEach(stack -> Block.popResource(level, pos, stack));
        processing.clear();
        releaseAll(level, pos);
    }

    /**
     * 0 when empty, otherwise 1 to 15 by how much of the capacity is used.
     */
    public int redstoneLevel() {
        int stored = stored();
        return stored == 0 ? 0 : 1 + 14 * stored / CAPACITY;
    }

    private int stored() {
        return getProcessingCount() + contents.getCount();
    }

    private void updateSmelly() {
        boolean smelly = !processing.isEmpty();
        BlockState state = getBlockState();
        if (level != null && state.getBlock() instanceof PrivyBlock && state.getValue(PrivyBlock.SMELLY) != smelly) {
            level.setBlock(worldPosition, state.setValue(PrivyBlock.SMELLY, smelly), 3);
        }
    }
}
