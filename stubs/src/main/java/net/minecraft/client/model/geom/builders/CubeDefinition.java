// Stand-in for Minecraft's CubeDefinition: one box of a CubeListBuilder, in pixels.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public record CubeDefinition(int texU, int texV, float minX, float minY, float minZ, float dimX, float dimY, float dimZ) {
    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, minX, minY, minZ, dimX, dimY, dimZ, texWidth, texHeight);
    }
}
