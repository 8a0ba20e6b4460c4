// Stand-in for Minecraft's StateHolder: property values, with the other states of its definition one setValue away.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.state.properties.*;

public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> siblings;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getValueClass().cast(value);
    }

    /**
     * In this stub a value equal to the current one still goes through the siblings lookup, while
     * Minecraft returns the same state at once.
     */
    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        S state = siblings.get(changed);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return state;
    }

    @Override
    public String toString() { return owner + "" + values; }
}
