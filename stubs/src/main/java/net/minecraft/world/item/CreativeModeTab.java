// Stand-in for Minecraft's CreativeModeTab: the items it lists.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) { this.builder = builder; }

    public static Builder builder() { return new Builder(); }

    /**
     * Runs the generator on each call with null parameters, while Minecraft lists items built
     * earlier by buildContents.
     */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        builder.generator.accept(null, item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface ItemDisplayParameters {
    }

    public interface Output {
        void accept(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private DisplayItemsGenerator generator = (p, o) -> {};

        /**
         * The title and icon are dropped here, while Minecraft's tab keeps both.
         */
        public Builder title(Component title) {
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
