// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid() {};
    public static final FlowingFluid WATER = new FlowingFluid() {};
}
