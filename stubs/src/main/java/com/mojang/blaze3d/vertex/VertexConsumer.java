// Stand-in for blaze3d's VertexConsumer: only the members this mod calls; only positions are kept.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    /**
     * This and the other setters ignore their arguments here, whereas Minecraft's VertexConsumer
     * writes them into the current vertex.
     */
    default VertexConsumer setColor(int red, int green, int blue, int alpha) { return this; }

    default VertexConsumer setUv(float u, float v) { return this; }

    default VertexConsumer setOverlay(int packedOverlay) { return this; }

    default VertexConsumer setLight(int packedLight) { return this; }

    default VertexConsumer setNormal(float x, float y, float z) { return this; }

    default VertexConsumer addVertex(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return addVertex(v.x, v.y, v.z);
    }

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        return addVertex(pose.pose(), x, y, z);
    }

    default VertexConsumer setColor(float red, float green, float blue, float alpha) { return this; }

    default VertexConsumer setColor(int color) { return this; }

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
}
