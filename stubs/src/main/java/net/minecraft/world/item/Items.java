// Stand-in for Minecraft's Items: the vanilla items this mod and its tests use.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.block.*;

public final class Items {
    public static final Item AIR = register("air", new BlockItem(Blocks.AIR, new Item.Properties()));
    public static final Item STONE = block(Blocks.STONE);
    public static final Item SNOW = block(Blocks.SNOW);
    public static final Item SNOWBALL = register("snowball", new Item(new Item.Properties().stacksTo(16)));
    /**
     * This is a plain Item here, so using bone meal on a block does nothing, while Minecraft uses
     * its bone-meal item class.
     */
    public static final Item BONE_MEAL = register("bone_meal", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(5).saturationModifier(0.6F).build())));
    /**
     * Lacks Minecraft's chance of hunger on eating.
     */
    public static final Item ROTTEN_FLESH = register("rotten_flesh", new Item(new Item.Properties().food(new FoodProperties.Builder().nutrition(4).saturationModifier(0.1F).build())));
    public static final Item WOODEN_PICKAXE = register("wooden_pickaxe", new PickaxeItem(new Item.Properties()));
    public static final Item WOODEN_SHOVEL = register("wooden_shovel", new ShovelItem(new Item.Properties()));

    private static Item block(Block block) {
        return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), item);
    }
}
