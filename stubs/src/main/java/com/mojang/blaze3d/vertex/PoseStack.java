// Stand-in for blaze3d's PoseStack: only the members this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }

    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }

    public void mulPose(Quaternionf rotation) {
        last().pose.rotate(rotation);
        last().normal.rotate(rotation);
    }

    public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }

    public void popPose() { poses.removeLast(); }

    public Pose last() { return poses.getLast(); }

    public static final class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix4f pose() { return pose; }

        public Matrix3f normal() { return normal; }
    }
}
