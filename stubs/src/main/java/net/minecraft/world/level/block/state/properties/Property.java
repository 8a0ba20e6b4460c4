// Stand-in for Minecraft's Property: a named set of possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

/**
 * Equality is identity here; vanilla treats properties with the same name and value class as
 * equal.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, Collection<T> values) {
        this.name = name;
        this.clazz = clazz;
        this.values = List.copyOf(values);
    }

    public String getName() { return name; }
    public Class<T> getValueClass() { return clazz; }
    public Collection<T> getPossibleValues() { return values; }

    @Override
    public String toString() { return name; }
}
