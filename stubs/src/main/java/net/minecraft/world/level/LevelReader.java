// Stand-in for Minecraft's LevelReader: only the members this mod calls.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
