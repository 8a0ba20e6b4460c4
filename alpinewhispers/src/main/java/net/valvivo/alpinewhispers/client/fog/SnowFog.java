/*
 * Computes a fog distance for a camera in biomes cold enough to snow, and hands it to BiomeFog
 * once init registers it under the id snow. fog starts from a haze end as a percent of render
 * distance. Morning, night, rain, thunder and hollow depth then each pull that end closer through
 * thicken. A grove factor, an overall strength percent and sky light follow. Returning null means
 * no fog, and smooth turns every weight into a clamped smoothstep.
 */
package net.valvivo.alpinewhispers.client.fog;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.valvivo.alpinewhispers.AlpineWhispers;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;
import net.valvivo.foundation.client.fog.BiomeFog;

public final class SnowFog {
   private static final long DAY_LENGTH = 24000L;
   private static final long MORNING_RISE_START = 20000L;
   private static final long MORNING_FULL_START = 22500L;
   private static final long MORNING_FULL_END = 500L;
   private static final long MORNING_FADE_END = 3500L;
   private static final long NIGHT_START = 12000L;
   private static final long NIGHT_FULL_START = 14000L;
   private static final int MIN_SKY_LIGHT = 4;
   private static final int FULL_SKY_LIGHT = 12;
   private static final int HOLLOW_SAMPLES = 8;
   private static final int HOLLOW_RADIUS = 16;
   private static final int HOLLOW_MAX_HEIGHT_ABOVE_GROUND = 8;
   private static final float HOLLOW_MIN_DEPTH = 2.0F;
   private static final float HOLLOW_FULL_DEPTH = 8.0F;
   private static final float MIN_END = 2.0F;

   private SnowFog() {
   }

   public static void init() {
      BiomeFog.register(AlpineWhispers.identifier("snow"), SnowFog::fog);
   }

   private static BiomeFog.Fog fog(ClientLevel level, BlockPos cameraPos, float renderDistance) {
      if (!AlpineWhispersConfig.fogEnabled || !level.getBiome(cameraPos).value().coldEnoughToSnow(cameraPos)) {
         return null;
      }

      // Day time wraps every 24000 ticks, so 30000 becomes 6000.
      long time = level.getDayTime() % DAY_LENGTH;
      float morning = AlpineWhispersConfig.fogMorning ? morningStrength(time) : 0.0F;
      float night = AlpineWhispersConfig.fogNight ? nightStrength(time) : 0.0F;

      float end = percent(renderDistance, AlpineWhispersConfig.fogHazeEndPercent);
      end = thicken(end, renderDistance, morning, AlpineWhispersConfig.fogMorningEndPercent);
      end = thicken(end, renderDistance, night, AlpineWhispersConfig.fogNightEndPercent);

      if (AlpineWhispersConfig.fogSnowfall) {
         end = thicken(end, renderDistance, level.getRainLevel(1.0F), AlpineWhispersConfig.fogSnowfallEndPercent);
         end = thicken(end, renderDistance, level.getThunderLevel(1.0F), AlpineWhispersConfig.fogBlizzardEndPercent);
      }

      if (AlpineWhispersConfig.fogHollows) {
         end = thicken(end, renderDistance, hollowDepth(level, cameraPos) * Math.max(morning, night), AlpineWhispersConfig.fogHollowEndPercent);
      }

      // Grove thickens on top of the per-stretch fog.
      if (level.getBiome(cameraPos).is(Biomes.GROVE)) {
         // A 25 percent setting turns an end of 40 into 30.
         end *= 1.0F - AlpineWhispersConfig.fogGroveThickeningPercent / 100.0F;
      }

      // Strength blends between no fog at render distance and the computed end: at 50 percent,
      // render distance 64 with end 32 gives 48.
      end = renderDistance - (renderDistance - end) * AlpineWhispersConfig.fogStrengthPercent / 100.0F;
      // Low sky light lerps the end back toward render distance, so the fog fades under cover, and
      // the end is never nearer than 2.
      end = Math.max(MIN_END, Mth.lerp(skyExposure(level, cameraPos), renderDistance, end));
      // A fog end within one block of render distance counts as no fog.
      if (end >= renderDistance - 1.0F) {
         return null;
      }

      float start = percent(renderDistance, AlpineWhispersConfig.fogStartPercent);
      // Start is capped one below end, so the fog band is never empty or inverted.
      return new BiomeFog.Fog(Math.min(start, end - 1.0F), end);
   }

   private static float thicken(float end, float renderDistance, float weight, int endPercent) {
      // Weight 0 leaves end unchanged and weight 1 pulls it to the factor's percent, while min
      // keeps the nearest end of all factors; render 100, percent 30 and weight 0.5 give 65.
      return weight <= 0.0F ? end : Math.min(end, Mth.lerp(weight, renderDistance, percent(renderDistance, endPercent)));
   }

   private static float percent(float renderDistance, int percent) {
      return renderDistance * percent / 100.0F;
   }

   private static float hollowDepth(ClientLevel level, BlockPos camera) {
      int ground = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, camera.getX(), camera.getZ());
      // A camera more than 8 blocks above its column's surface gets no hollow weight.
      if (camera.getY() - ground > HOLLOW_MAX_HEIGHT_ABOVE_GROUND) {
         return 0.0F;
      }

      int total = 0;
      for (int i = 0; i < HOLLOW_SAMPLES; i++) {
         float angle = i * Mth.TWO_PI / HOLLOW_SAMPLES;
         int x = camera.getX() + Mth.floor(Mth.cos(angle) * (HOLLOW_RADIUS));
         int z = camera.getZ() + Mth.floor(Mth.sin(angle) * (HOLLOW_RADIUS));
         total += level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
      }

      // Depth is how far the mean surface of eight points on a 16-block circle sits above the
      // camera column's surface, with depth 2 mapping to 0 and 8 to 1.
      float depth = total / (float)HOLLOW_SAMPLES - ground;
      return smooth((depth - HOLLOW_MIN_DEPTH) / (HOLLOW_FULL_DEPTH - HOLLOW_MIN_DEPTH));
   }

   private static float morningStrength(long time) {
      // Full morning spans 22500 through 500, wrapping past midnight; it rises from 20000 and
      // fades out by 3500.
      if (time >= MORNING_FULL_START || time <= MORNING_FULL_END) {
         return 1.0F;
      }
      if (time < MORNING_RISE_START) {
         return time < MORNING_FADE_END ? smooth(1.0F - (time - MORNING_FULL_END) / (float)(MORNING_FADE_END - MORNING_FULL_END)) : 0.0F;
      }
      return smooth((time - MORNING_RISE_START) / (float)(MORNING_FULL_START - MORNING_RISE_START));
   }

   private static float nightStrength(long time) {
      // Night is full from 14000 until the morning plateau begins and ramps in over 12000 to
      // 14000.
      if (time >= NIGHT_FULL_START && time < MORNING_FULL_START) {
         return 1.0F;
      }
      return time >= NIGHT_START && time < NIGHT_FULL_START ? smooth((time - NIGHT_START) / (float)(NIGHT_FULL_START - NIGHT_START)) : 0.0F;
   }

   private static float skyExposure(ClientLevel level, BlockPos pos) {
      // Sky light of 4 or below gives 0, and 12 or above gives 1.
      return smooth((level.getBrightness(LightLayer.SKY, pos) - MIN_SKY_LIGHT) / (float)(FULL_SKY_LIGHT - MIN_SKY_LIGHT));
   }

   private static float smooth(float value) {
      float clamped = Mth.clamp(value, 0.0F, 1.0F);
      // Smoothstep keeps 0.5 at 0.5 and turns 0.25 into about 0.156.
      return clamped * clamped * (3.0F - 2.0F * clamped);
   }
}
