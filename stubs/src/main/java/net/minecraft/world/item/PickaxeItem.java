// Stand-in for Minecraft's PickaxeItem: a tool the mod's blocks recognise by its class.
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem(Properties properties) { super(properties.stacksTo(1)); }
}
