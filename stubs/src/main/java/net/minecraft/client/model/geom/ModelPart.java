// Stand-in for Minecraft's ModelPart: boxes in pixels, drawn as quads like Minecraft's.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.core.*;
import org.joml.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        xRot = pose.xRot;
        yRot = pose.yRot;
        zRot = pose.zRot;
    }

    /**
     * There is no visible flag, so every part draws; Minecraft's render skips hidden parts.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) {
            poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        }
        for (Cube cube : cubes) {
            cube.compile(poseStack.last(), buffer, packedLight, packedOverlay, color);
        }
        for (ModelPart child : children.values()) {
            child.render(poseStack, buffer, packedLight, packedOverlay, color);
        }
        poseStack.popPose();
    }

    public static class Cube {
        private final float[] min, max;

        /**
         * Texture offsets and size are ignored, and compile maps each face over the whole 0 to 1
         * UV range, whereas Minecraft's cube takes each face's UVs from its place in the texture.
         */
        public Cube(int texU, int texV, float minX, float minY, float minZ, float dimX, float dimY, float dimZ, float texWidth, float texHeight) {
            min = new float[]{minX, minY, minZ};
            max = new float[]{minX + dimX, minY + dimY, minZ + dimZ};
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            for (Direction d : Direction.values()) {
                int axis = d.getAxis().ordinal();
                for (int i = 0; i < 4; i++) {
                    boolean a = i >= 2, b = i == 1 || i == 2;
                    float[] p = new float[3];
                    for (int k = 0, free = 0; k < 3; k++) {
                        boolean high = k == axis ? d.getStepX() + d.getStepY() + d.getStepZ() > 0 : free++ == 0 ? a : b;
                        p[k] = (high ? max[k] : min[k]) / 16.0F;
                    }
                    buffer.addVertex(pose, p[0], p[1], p[2]).setColor(color).setUv(a ? 1 : 0, b ? 1 : 0)
                            .setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, d.getStepX(), d.getStepY(), d.getStepZ());
                }
            }
        }
    }
}
