// Stand-in for Minecraft's DirectionProperty.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import java.util.function.*;

import net.minecraft.core.*;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) { super(name, Direction.class, values); }

    public static DirectionProperty create(String name, Predicate<Direction> filter) {
        return new DirectionProperty(name, Arrays.stream(Direction.values()).filter(filter).toList());
    }
}
