// Stand-in for Minecraft's Direction: only the members this mod calls.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;

import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private final int x, y, z, data2d;

    Direction(int x, int y, int z, int data2d) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.data2d = data2d;
    }

    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }

    public int get2DDataValue() { return data2d; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    /**
     * Gives SOUTH for UP and DOWN, unlike Minecraft, which throws for a vertical direction.
     */
    public Direction getClockWise() { return from2DDataValue(data2d + 1); }

    public float toYRot() { return (data2d & 3) * 90.0F; }

    /**
     * A negative value wraps by floorMod, so -1 gives EAST; Minecraft takes abs(value % 4), so -1
     * gives WEST.
     */
    public static Direction from2DDataValue(int value) {
        return Plane.HORIZONTAL.stream().filter(d -> d.data2d == Math.floorMod(value, 4)).findFirst().orElseThrow();
    }

    public static Direction fromYRot(double yRot) { return from2DDataValue((int) Math.floor(yRot / 90.0 + 0.5) & 3); }

    @Override
    public String getSerializedName() { return name().toLowerCase(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;

        @Override
        public String getSerializedName() { return name().toLowerCase(); }
    }

    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public enum Plane implements Iterable<Direction>, Predicate<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final Direction[] faces;

        Plane(Direction... faces) { this.faces = faces; }

        public Stream<Direction> stream() { return Arrays.stream(faces); }

        @Override
        public boolean test(Direction direction) { return Arrays.asList(faces).contains(direction); }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(faces).iterator(); }
    }
}
