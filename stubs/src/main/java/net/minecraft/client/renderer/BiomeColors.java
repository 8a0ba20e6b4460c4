// Stand-in for Minecraft's BiomeColors: only the members this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public class BiomeColors {
    public static int getAverageWaterColor(Level level, BlockPos pos) {
        int r = 0, g = 0, b = 0;
        // A fixed 5 by 5 blend; Minecraft's radius follows the biome blend option.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                int c = level.getBiome(pos.offset(dx, 0, dz)).value().getWaterColor();
                r += c >> 16 & 0xFF;
                g += c >> 8 & 0xFF;
                b += c & 0xFF;
            }
        }
        return (r / 25) << 16 | (g / 25) << 8 | b / 25;
    }
}
