// Stand-in for Minecraft's SimpleWaterloggedBlock: the marker this mod implements.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
