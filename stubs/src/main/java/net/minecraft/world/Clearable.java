// Stand-in for Minecraft's Clearable: what can be emptied.
package net.minecraft.world;

public interface Clearable {
    void clearContent();
}
