// Stand-in for Minecraft's Screen: only the members this mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.*;

public abstract class Screen {
    public static boolean shiftDown;

    protected Screen(Component title) {}

    public static boolean hasShiftDown() { return shiftDown; }
}
