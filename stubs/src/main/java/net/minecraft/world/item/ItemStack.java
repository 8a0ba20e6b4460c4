// Stand-in for Minecraft's ItemStack: an item, a count and components.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import org.jetbrains.annotations.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> patch = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void shrink(int n) { count -= n; }
    public void grow(int n) { count += n; }
    /**
     * Ignores any max-stack-size component set on the stack, unlike Minecraft, which reads that
     * component.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean is(Item other) { return getItem() == other; }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        // An empty stack gives null for every component here, while Minecraft still reads the
        // components of a zero-count stack.
        if (isEmpty()) return null;
        return patch.containsKey(type) ? (T) patch.get(type) : item.components().get(type);
    }

    public <T> void set(DataComponentType<? super T> type, @Nullable T value) { patch.put(type, value); }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.patch.putAll(patch);
        return copy;
    }

    public ItemStack split(int n) {
        ItemStack part = copyWithCount(Math.min(n, getCount()));
        shrink(part.getCount());
        return part;
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
