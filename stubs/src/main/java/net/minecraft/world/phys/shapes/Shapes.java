// Stand-in for Minecraft's Shapes: only the members this mod calls.
package net.minecraft.world.phys.shapes;

import java.util.*;

import net.minecraft.world.phys.*;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = box(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape block() { return BLOCK; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Swapped corners get sorted here, while Minecraft's Shapes.box throws when a minimum
        // exceeds its maximum.
        return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2)));
    }

    public static VoxelShape or(VoxelShape a, VoxelShape... others) {
        VoxelShape r = a;
        for (VoxelShape o : others) r = join(r, o, BooleanOp.OR);
        return r;
    }

    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        // Only OR works, and it just appends boxes with overlaps kept; Minecraft's join takes any
        // BooleanOp and merges the result.
        if (op != BooleanOp.OR) throw new UnsupportedOperationException("Only OR is used");
        List<AABB> all = new ArrayList<>(a.toAabbs());
        all.addAll(b.toAabbs());
        return new VoxelShape(all);
    }

    public static boolean fillsBlock(VoxelShape shape) {
        List<AABB> boxes = shape.toAabbs();
        TreeSet<Double> xs = new TreeSet<>(List.of(0.0, 1.0)), ys = new TreeSet<>(xs), zs = new TreeSet<>(xs);
        for (AABB b : boxes) {
            xs.add(Math.min(1, Math.max(0, b.minX))); xs.add(Math.min(1, Math.max(0, b.maxX)));
            ys.add(Math.min(1, Math.max(0, b.minY))); ys.add(Math.min(1, Math.max(0, b.maxY)));
            zs.add(Math.min(1, Math.max(0, b.minZ))); zs.add(Math.min(1, Math.max(0, b.maxZ)));
        }
        for (double x : xs.headSet(1.0)) for (double y : ys.headSet(1.0)) for (double z : zs.headSet(1.0)) {
            double cx = (x + xs.higher(x)) / 2, cy = (y + ys.higher(y)) / 2, cz = (z + zs.higher(z)) / 2;
            if (boxes.stream().noneMatch(b -> cx > b.minX && cx < b.maxX && cy > b.minY && cy < b.maxY && cz > b.minZ && cz < b.maxZ))
                return false;
        }
        return true;
    }

    public interface DoubleLineConsumer {
        void consume(double x1, double y1, double z1, double x2, double y2, double z2);
    }
}
