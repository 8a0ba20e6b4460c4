// Stand-in for NeoForge's ModConfigSpec: only the members this mod calls, with NeoForge's corrections.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.*;
import net.neoforged.fml.config.*;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> levelComments;
    private CommentedConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> levelComments) {
        this.values = values;
        this.levelComments = levelComments;
    }

    @Override
    public void acceptConfig(ILoadedConfig loaded) { config = loaded == null ? null : loaded.config(); }

    @Override
    public boolean isCorrect(UnmodifiableCommentedConfig data) {
        for (ConfigValue<?> value : values) {
            Object raw = data.get(value.path);
            if (raw == null || !raw.equals(value.correct(raw))) return false;
        }
        return true;
    }

    /**
     * Keys the spec does not define are left in the file and never make isCorrect fail, whereas
     * NeoForge's correction removes them.
     */
    @Override
    public void correct(CommentedConfig data) {
        for (ConfigValue<?> value : values) {
            data.set(value.path, value.correct(data.get(value.path)));
            if (value.comment != null) data.setComment(value.path, value.comment);
        }
        levelComments.forEach(data::setComment);
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            if (comment != null) levelComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, 0, 0, null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, min, max, "Range: " + min + " ~ " + max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max, "Range: " + min + " ~ " + max);
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, double min, double max, String range) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.min = min;
            value.max = max;
            value.comment = comment == null ? range : range == null ? comment : comment + "\n" + range;
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), Map.copyOf(levelComments));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        ModConfigSpec spec;
        List<String> path;
        Object defaultValue;
        double min;
        double max;
        String comment;

        @Override
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return spec.config.get(path);
        }

        private Object correct(Object raw) {
            if (defaultValue instanceof Boolean) return raw instanceof Boolean ? raw : defaultValue;
            if (!(raw instanceof Number number)) return defaultValue;
            double value = Math.max(min, Math.min(max, number.doubleValue()));
            if (!(defaultValue instanceof Integer)) return value;
            return number.doubleValue() == number.intValue() ? (int) value : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
