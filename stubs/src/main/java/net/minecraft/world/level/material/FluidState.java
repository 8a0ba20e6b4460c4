// Stand-in for Minecraft's FluidState: a fluid, and whether it is a source.
package net.minecraft.world.level.material;

public record FluidState(Fluid getType, boolean isSource) {
}
