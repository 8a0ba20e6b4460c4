// Stand-in for Minecraft's Camera: only the members this mod calls.
package net.minecraft.client;

import org.joml.*;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();

    public Quaternionf rotation() { return rotation; }
}
