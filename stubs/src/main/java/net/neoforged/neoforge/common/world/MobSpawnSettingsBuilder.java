// Stand-in for NeoForge's MobSpawnSettingsBuilder: a mutable copy of a biome's mob spawns.
package net.neoforged.neoforge.common.world;

import java.util.*;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.biome.*;

public class MobSpawnSettingsBuilder extends MobSpawnSettings.Builder {
    public MobSpawnSettingsBuilder(MobSpawnSettings orig) {
        spawners.forEach((category, list) -> list.addAll(orig.getMobs(category)));
    }

    public List<MobSpawnSettings.SpawnerData> getSpawner(MobCategory category) { return spawners.get(category); }
}
