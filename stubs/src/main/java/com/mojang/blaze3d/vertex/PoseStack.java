// Stand-in for blaze3d's PoseStack: only the members this mod calls.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.*;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f())); }

    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }

    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }

    public void mulPose(Quaternionf rotation) { last().pose.rotate(rotation); }

    public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose))); }

    public void popPose() { poses.removeLast(); }

    public Pose last() { return poses.getLast(); }

    /**
     * Holds only the position matrix, while Minecraft's Pose also holds a normal matrix that
     * mulPose rotates.
     */
    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        public Matrix4f pose() { return pose; }
    }
}
