// Stand-in for Minecraft's BakedQuad: only the members this mod's host needs.
package net.minecraft.client.renderer.block.model;

import net.minecraft.core.*;

public class BakedQuad {
    protected final int[] vertices;
    protected final Direction direction;

    public BakedQuad(int[] vertices, Direction direction) {
        this.vertices = vertices;
        this.direction = direction;
    }

    public int[] getVertices() {
        return vertices;
    }

    public Direction getDirection() {
        return direction;
    }
}
