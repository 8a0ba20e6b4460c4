// Stand-in for Minecraft's CompoundTag: the saved data of an entity; nothing is saved here.
package net.minecraft.nbt;

public class CompoundTag {
}
