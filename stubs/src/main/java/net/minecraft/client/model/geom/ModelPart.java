// Stand-in for Minecraft's ModelPart: boxes in pixels, drawn as quads like Minecraft's.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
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
        private static final int[][] FACES = {
                {0, -1, 0, 5, 4, 0, 1, 1, 0, 2, 1},
                {0, 1, 0, 2, 3, 7, 6, 2, 1, 3, 0},
                {-1, 0, 0, 0, 4, 7, 3, 0, 1, 1, 2},
                {0, 0, -1, 1, 0, 3, 2, 1, 1, 2, 2},
                {1, 0, 0, 5, 1, 2, 6, 2, 1, 4, 2},
                {0, 0, 1, 4, 5, 6, 7, 4, 1, 5, 2},
        };
        private final float[] min, max, us, vs;

        public Cube(int texU, int texV, float minX, float minY, float minZ, float dimX, float dimY, float dimZ, float texWidth, float texHeight) {
            min = new float[]{minX, minY, minZ};
            max = new float[]{minX + dimX, minY + dimY, minZ + dimZ};
            us = new float[]{texU, texU + dimZ, texU + dimZ + dimX, texU + dimZ + 2 * dimX, texU + 2 * dimZ + dimX, texU + 2 * dimZ + 2 * dimX};
            vs = new float[]{texV, texV + dimZ, texV + dimZ + dimY};
            for (int i = 0; i < us.length; i++) us[i] /= texWidth;
            for (int i = 0; i < vs.length; i++) vs[i] /= texHeight;
        }

        public void compile(PoseStack.Pose pose, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            for (int[] f : FACES) {
                for (int i = 0; i < 4; i++) {
                    int k = f[3 + i];
                    float px = (k & 3) == 1 || (k & 3) == 2 ? max[0] : min[0];
                    float py = (k & 3) >= 2 ? max[1] : min[1];
                    float pz = k >= 4 ? max[2] : min[2];
                    float u = us[i == 0 || i == 3 ? f[9] : f[7]];
                    float v = vs[i < 2 ? f[8] : f[10]];
                    buffer.addVertex(pose, px / 16.0F, py / 16.0F, pz / 16.0F).setColor(color).setUv(u, v)
                            .setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, f[0], f[1], f[2]);
                }
            }
        }
    }
}
