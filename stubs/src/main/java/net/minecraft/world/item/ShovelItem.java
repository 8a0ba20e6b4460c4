// Stand-in for Minecraft's ShovelItem: a tool the mod's blocks recognise by its class.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(Properties properties) { super(properties.stacksTo(1)); }
}
