// Stand-in for blaze3d's VertexConsumer: only the members this mod calls.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int red, int green, int blue, int alpha);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setOverlay(int packedOverlay);

    VertexConsumer setLight(int packedLight);

    VertexConsumer setNormal(float x, float y, float z);

    default VertexConsumer addVertex(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        return addVertex(v.x, v.y, v.z);
    }

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        return addVertex(pose.pose(), x, y, z);
    }

    default VertexConsumer setColor(float red, float green, float blue, float alpha) {
        return setColor((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
    }

    default VertexConsumer setColor(int color) {
        return setColor(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF, color >>> 24);
    }

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f n = pose.normal().transform(new Vector3f(x, y, z));
        return setNormal(n.x, n.y, n.z);
    }
}
