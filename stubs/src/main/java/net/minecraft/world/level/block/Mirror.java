// Stand-in for Minecraft's Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.*;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation getRotation(Direction direction) {
        Direction.Axis flipped = this == LEFT_RIGHT ? Direction.Axis.Z : this == FRONT_BACK ? Direction.Axis.X : null;
        return direction.getAxis() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
