// Stand-in for Minecraft's MobSpawnSettings: spawner lists per mob category.
package net.minecraft.world.level.biome;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.world.entity.*;

public class MobSpawnSettings {
    private final Map<MobCategory, List<SpawnerData>> spawners;

    MobSpawnSettings(Map<MobCategory, List<SpawnerData>> spawners) { this.spawners = spawners; }

    /**
     * Gives a plain list here, while Minecraft gives a weighted random list.
     */
    public List<SpawnerData> getMobs(MobCategory category) { return spawners.getOrDefault(category, List.of()); }

    public static class SpawnerData {
        public final EntityType<?> type;
        public final int minCount;
        public final int maxCount;
        /**
         * There is no getter here, so only toString shows the weight, while Minecraft exposes it
         * through getWeight.
         */
        private final int weight;

        public SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
            this.type = type;
            this.weight = weight;
            this.minCount = minCount;
            this.maxCount = maxCount;
        }

        @Override
        public String toString() {
            return BuiltInRegistries.ENTITY_TYPE.getKey(type) + "*(" + minCount + "-" + maxCount + "):" + weight;
        }
    }

    public static class Builder {
        protected final Map<MobCategory, List<SpawnerData>> spawners = new EnumMap<>(MobCategory.class);

        public Builder() {
            for (MobCategory category : MobCategory.values()) spawners.put(category, new ArrayList<>());
        }

        public Builder addSpawn(MobCategory category, SpawnerData data) {
            spawners.get(category).add(data);
            return this;
        }

        public MobSpawnSettings build() {
            Map<MobCategory, List<SpawnerData>> copy = new EnumMap<>(MobCategory.class);
            spawners.forEach((category, list) -> copy.put(category, List.copyOf(list)));
            return new MobSpawnSettings(copy);
        }
    }
}
