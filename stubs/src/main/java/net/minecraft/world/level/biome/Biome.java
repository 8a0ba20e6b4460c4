// Stand-in for Minecraft's Biome (as NeoForge patches it): a temperature and modifiable mob spawns.
package net.minecraft.world.level.biome;

import net.minecraft.core.*;
import net.neoforged.neoforge.common.world.*;

public final class Biome {
    private final float temperature;
    private final int waterColor;
    private final ModifiableBiomeInfo modifiableBiomeInfo;

    public Biome(float temperature, MobSpawnSettings mobSettings) { this(temperature, 0x3F76E4, mobSettings); }

    public Biome(float temperature, int waterColor, MobSpawnSettings mobSettings) {
        this.temperature = temperature;
        this.waterColor = waterColor;
        this.modifiableBiomeInfo = new ModifiableBiomeInfo(new ModifiableBiomeInfo.BiomeInfo(mobSettings));
    }

    public int getWaterColor() { return waterColor; }

    public boolean coldEnoughToSnow(BlockPos pos) {
        // Leaves out Minecraft's per-column temperature noise in the height adjustment, so columns
        // at the same height never differ here.
        float t = pos.getY() > 80 ? temperature - (pos.getY() - 80.0F) * 0.05F / 40.0F : temperature;
        return t < 0.15F;
    }

    public MobSpawnSettings getMobSettings() { return modifiableBiomeInfo.get().mobSpawnSettings(); }

    public ModifiableBiomeInfo modifiableBiomeInfo() { return modifiableBiomeInfo; }
}
