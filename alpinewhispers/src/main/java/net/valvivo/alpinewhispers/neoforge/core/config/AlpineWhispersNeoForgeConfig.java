/*
 * Defines two NeoForge config specs and copies their values into the static fields of
 * AlpineWhispersConfig. The static initializer builds both specs. COMMON covers fog, weather,
 * bathtub, star topper, info overlay and spawning. STARTUP covers only the food values.
 * applyCommon and applyStartup read the bound values and write them into the snapshot, so code
 * reading AlpineWhispersConfig sees the values as of the last call. While copying, applyCommon
 * pushes every fog end past the fog start and every maximum group size up to at least its minimum.
 */
package net.valvivo.alpinewhispers.neoforge.core.config;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.valvivo.alpinewhispers.core.config.AlpineWhispersConfig;

/**
 * NeoForge side of the config: builds the spec and pushes the values into the
 * cross-platform snapshot in {@link AlpineWhispersConfig}. The static fields
 * are bound to the spec at class load, so the spec carries the defaults.
 */
public final class AlpineWhispersNeoForgeConfig {
    /**
     * Handles into the COMMON spec. Each is final, so it is assigned exactly once in the static
     * block, and the spec keeps its default and its allowed range.
     */
    private static final ModConfigSpec.BooleanValue FOG_ENABLED;
    private static final ModConfigSpec.IntValue FOG_STRENGTH;
    private static final ModConfigSpec.IntValue FOG_START;
    private static final ModConfigSpec.IntValue FOG_HAZE_END;
    private static final ModConfigSpec.BooleanValue FOG_MORNING;
    private static final ModConfigSpec.IntValue FOG_MORNING_END;
    private static final ModConfigSpec.BooleanValue FOG_NIGHT;
    private static final ModConfigSpec.IntValue FOG_NIGHT_END;
    private static final ModConfigSpec.BooleanValue FOG_SNOWFALL;
    private static final ModConfigSpec.IntValue FOG_SNOWFALL_END;
    private static final ModConfigSpec.IntValue FOG_BLIZZARD_END;
    private static final ModConfigSpec.BooleanValue FOG_HOLLOWS;
    private static final ModConfigSpec.IntValue FOG_HOLLOW_END;
    private static final ModConfigSpec.IntValue FOG_GROVE_THICKENING;
    private static final ModConfigSpec.BooleanValue GROVE_SNOW;
    private static final ModConfigSpec.IntValue GROVE_SNOW_STRENGTH;
    private static final ModConfigSpec.BooleanValue AVALANCHES;
    private static final ModConfigSpec.BooleanValue GROVE_AMBIENCE;
    private static final ModConfigSpec.BooleanValue FALLING_NEEDLES;
    private static final ModConfigSpec.IntValue BATHTUB_FILL_SECONDS;
    private static final ModConfigSpec.BooleanValue BATHTUB_CLEANSES_EFFECTS;
    private static final ModConfigSpec.BooleanValue BATHTUB_DROWNS_ZOMBIES;
    private static final ModConfigSpec.BooleanValue BATHTUB_STEAM;
    private static final ModConfigSpec.BooleanValue STAR_TREE_LIGHTS;
    private static final ModConfigSpec.BooleanValue STAR_CHIME;
    private static final ModConfigSpec.BooleanValue SHOW_PRIVY_INFO;
    private static final ModConfigSpec.IntValue REINDEER_WEIGHT;
    private static final ModConfigSpec.IntValue REINDEER_MIN_GROUP;
    private static final ModConfigSpec.IntValue REINDEER_MAX_GROUP;
    private static final ModConfigSpec.IntValue ALPINE_SHEEP_WEIGHT;
    private static final ModConfigSpec.IntValue ALPINE_SHEEP_MIN_GROUP;
    private static final ModConfigSpec.IntValue ALPINE_SHEEP_MAX_GROUP;
    private static final ModConfigSpec.BooleanValue REPLACE_VANILLA_FARM_ANIMALS;

    /**
     * Both specs come from separate builders in the static block. Keys defined on one builder
     * never show up in the other spec.
     */
    public static final ModConfigSpec COMMON;
    public static final ModConfigSpec STARTUP;

    /**
     * These are declared below the specs but defined on the second builder, so they belong to
     * STARTUP, not COMMON.
     */
    private static final ModConfigSpec.IntValue REINDEER_DISH_NUTRITION;
    private static final ModConfigSpec.DoubleValue REINDEER_DISH_SATURATION;

    static {
        // Each push opens a named section. The keys defined until the matching pop land inside it,
        // so enabled here sits under fog.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        b.push("fog");
        FOG_ENABLED = b.comment("Mist in snowy biomes, thicker in the morning, at night, in snowfall and in valleys")
                .define("enabled", true);
        // The range lets the strength drop to 0 or rise to 200. This class passes the value on as
        // it stands, and what it does to the fog is decided by the code reading the snapshot.
        FOG_STRENGTH = b.comment("Overall fog strength in percent, 100 is the default, 200 doubles the thickening")
                .defineInRange("strengthPercent", 100, 0, 200);
        // The start may go up to 100 while every end below may go down to 1. The spec alone
        // therefore allows an end before the start, and applyCommon corrects this when copying.
        FOG_START = b.comment("Where the fog starts, in % of the render distance")
                .defineInRange("startPercent", 0, 0, 100);
        // The lower bound of 1 keeps a visibility end above zero even when the start is left at
        // its default of 0.
        FOG_HAZE_END = b.comment("How far you can see in the light haze that always hangs over snowy biomes, in % of the render distance")
                .defineInRange("hazeEndPercent", 70, 1, 100);
        FOG_MORNING = b.comment("Mist from late night until shortly after sunrise").define("morning", true);
        FOG_MORNING_END = b.comment("How far you can see in morning mist, in % of the render distance")
                .defineInRange("morningEndPercent", 40, 1, 100);
        FOG_NIGHT = b.comment("Cold mist settles in after dusk").define("night", true);
        FOG_NIGHT_END = b.comment("How far you can see at night, in % of the render distance")
                .defineInRange("nightEndPercent", 35, 1, 100);
        FOG_SNOWFALL = b.comment("Snowfall and blizzards swallow the view").define("snowfall", true);
        FOG_SNOWFALL_END = b.comment("How far you can see in snowfall, in % of the render distance")
                .defineInRange("snowfallEndPercent", 30, 1, 100);
        FOG_BLIZZARD_END = b.comment("How far you can see in a blizzard during thunderstorms, in % of the render distance")
                .defineInRange("blizzardEndPercent", 12, 1, 100);
        FOG_HOLLOWS = b.comment("Thick mist gathers in valleys and hollows at night and in the morning").define("hollows", true);
        FOG_HOLLOW_END = b.comment("How far you can see in a misty valley, in % of the render distance")
                .defineInRange("hollowEndPercent", 20, 1, 100);
        // Capped at 90 rather than 100, unlike the other percentages in this section.
        FOG_GROVE_THICKENING = b.comment("How much thicker the fog is in Groves, in percent")
                .defineInRange("groveThickeningPercent", 30, 0, 90);
        b.pop();

        b.push("weather");
        GROVE_SNOW = b.comment("Gentle snow drifts through Groves in clear weather").define("groveSnow", true);
        GROVE_SNOW_STRENGTH = b.comment("How heavy the drifting snow in Groves is, in percent of normal snowfall")
                .defineInRange("groveSnowStrength", 15, 1, 100);
        AVALANCHES = b.comment("Snow slides down steep slopes in Groves").define("avalanches", true);
        GROVE_AMBIENCE = b.comment("Quiet wind and distant avalanche sounds in Groves").define("groveAmbience", true);
        FALLING_NEEDLES = b.comment("Needles drift down from spruce and Arolla pine leaves").define("fallingNeedles", true);
        b.pop();

        b.push("bathtub");
        BATHTUB_FILL_SECONDS = b.comment("How long a bathtub takes to fill, in seconds")
                .defineInRange("fillSeconds", 45, 1, 300);
        BATHTUB_CLEANSES_EFFECTS = b.comment("A full bathtub washes off harmful effects").define("cleansesEffects", true);
        BATHTUB_DROWNS_ZOMBIES = b.comment("Zombies in a full bathtub turn into Drowned").define("drownsZombies", true);
        BATHTUB_STEAM = b.comment("Warm bath water steams").define("steam", true);
        b.pop();

        b.push("starTopper");
        STAR_TREE_LIGHTS = b.comment("A star on top of a decorated tree sends waves of sparkles through its lights at night")
                .define("treeLights", true);
        STAR_CHIME = b.comment("A soft chime plays with the light waves").define("chime", true);
        b.pop();

        b.push("infoOverlay");
        SHOW_PRIVY_INFO = b.comment("Info overlay when looking at a privy").define("showPrivyInfo", true);
        b.pop();

        // A comment given before push is attached to the spawning section itself rather than to a
        // key.
        b.comment("Spawning in cold biomes (#alpinewhispers:reindeer_habitat). Changes apply after restarting the world")
                .push("spawning");
        // The comment text says a weight of 0 turns reindeer off, so the range starts at 0, while
        // the group sizes below start at 1.
        REINDEER_WEIGHT = b.comment("Spawn weight of reindeer, 0 disables them. Vanilla sheep use 12")
                .defineInRange("reindeerWeight", 22, 0, 100);
        // The minimum and maximum group sizes are ranged independently, so a file may hold a
        // minimum above the maximum. applyCommon lifts the maximum to match.
        REINDEER_MIN_GROUP = b.comment("Smallest reindeer herd").defineInRange("reindeerMinGroup", 3, 1, 16);
        REINDEER_MAX_GROUP = b.comment("Largest reindeer herd").defineInRange("reindeerMaxGroup", 5, 1, 16);
        ALPINE_SHEEP_WEIGHT = b.comment("Spawn weight of alpine sheep, 0 disables them")
                .defineInRange("alpineSheepWeight", 18, 0, 100);
        ALPINE_SHEEP_MIN_GROUP = b.comment("Smallest alpine sheep flock").defineInRange("alpineSheepMinGroup", 3, 1, 16);
        ALPINE_SHEEP_MAX_GROUP = b.comment("Largest alpine sheep flock").defineInRange("alpineSheepMaxGroup", 5, 1, 16);
        REPLACE_VANILLA_FARM_ANIMALS = b.comment("Remove vanilla sheep and cows from these biomes")
                .define("replaceVanillaFarmAnimals", true);
        b.pop();

        // Building fixes the spec's contents. Every COMMON key therefore has to be defined on b
        // before this line.
        COMMON = b.build();

        // A fresh builder keeps the food values out of COMMON.
        ModConfigSpec.Builder sb = new ModConfigSpec.Builder();
        // The comment text says changes need a game restart, which is why these keys sit in the
        // separately built STARTUP spec.
        sb.comment("Hunger and saturation of the food items. Changes need a game restart.").push("Food");
        REINDEER_DISH_NUTRITION = sb.comment("Hunger points restored by each bite of Cooked Reindeer Dish. 2 points = 1 drumstick.")
                .defineInRange("reindeerDishNutrition", 6, 0, 20);
        // The only floating-point value, ranged from 0.0 to 2.0.
        REINDEER_DISH_SATURATION = sb.comment("Saturation given by each bite of Cooked Reindeer Dish, multiplied with its hunger points.")
                .defineInRange("reindeerDishSaturation", 0.8D, 0.0D, 2.0D);
        sb.pop();
        STARTUP = sb.build();
    }

    /**
     * Holds only static state, so no instances are made.
     */
    private AlpineWhispersNeoForgeConfig() {
    }

    /**
     * Pushes startup values into the cross-platform snapshot.
     */
    public static void applyStartup() {
        // Touches only the two food fields and leaves all fields written by applyCommon unchanged.
        AlpineWhispersConfig.reindeerDishNutrition = REINDEER_DISH_NUTRITION.get();
        AlpineWhispersConfig.reindeerDishSaturation = REINDEER_DISH_SATURATION.get();
    }

    /**
     * Pushes the current values into the cross-platform snapshot. Every fog
     * end is kept at least one percent past the fog start.
     */
    public static void applyCommon() {
        // The start is read once, so every end below is compared against the same value.
        int start = FOG_START.get();
        AlpineWhispersConfig.fogEnabled = FOG_ENABLED.get();
        AlpineWhispersConfig.fogStrengthPercent = FOG_STRENGTH.get();
        AlpineWhispersConfig.fogStartPercent = start;
        // Each end becomes the larger of its configured value and start + 1. For example, start 50
        // and haze end 30 give max(30, 51) = 51, while haze end 70 stays 70. With start at its
        // maximum of 100, every end becomes 101.
        AlpineWhispersConfig.fogHazeEndPercent = Math.max(FOG_HAZE_END.get(), start + 1);
        AlpineWhispersConfig.fogMorning = FOG_MORNING.get();
        AlpineWhispersConfig.fogMorningEndPercent = Math.max(FOG_MORNING_END.get(), start + 1);
        AlpineWhispersConfig.fogNight = FOG_NIGHT.get();
        AlpineWhispersConfig.fogNightEndPercent = Math.max(FOG_NIGHT_END.get(), start + 1);
        AlpineWhispersConfig.fogSnowfall = FOG_SNOWFALL.get();
        AlpineWhispersConfig.fogSnowfallEndPercent = Math.max(FOG_SNOWFALL_END.get(), start + 1);
        // The blizzard end has the lowest default, 12, so it is the first to be raised. Start 20
        // turns it into 21.
        AlpineWhispersConfig.fogBlizzardEndPercent = Math.max(FOG_BLIZZARD_END.get(), start + 1);
        AlpineWhispersConfig.fogHollows = FOG_HOLLOWS.get();
        AlpineWhispersConfig.fogHollowEndPercent = Math.max(FOG_HOLLOW_END.get(), start + 1);
        // Grove thickening, strength and the non-fog values below are copied without extra
        // clamping. They rely only on the ranges in the spec.
        AlpineWhispersConfig.fogGroveThickeningPercent = FOG_GROVE_THICKENING.get();
        AlpineWhispersConfig.groveSnowEnabled = GROVE_SNOW.get();
        AlpineWhispersConfig.groveSnowStrength = GROVE_SNOW_STRENGTH.get();
        AlpineWhispersConfig.avalanchesEnabled = AVALANCHES.get();
        AlpineWhispersConfig.groveAmbienceEnabled = GROVE_AMBIENCE.get();
        AlpineWhispersConfig.fallingNeedlesEnabled = FALLING_NEEDLES.get();
        AlpineWhispersConfig.bathtubFillSeconds = BATHTUB_FILL_SECONDS.get();
        AlpineWhispersConfig.bathtubCleansesEffects = BATHTUB_CLEANSES_EFFECTS.get();
        AlpineWhispersConfig.bathtubDrownsZombies = BATHTUB_DROWNS_ZOMBIES.get();
        AlpineWhispersConfig.bathtubSteam = BATHTUB_STEAM.get();
        AlpineWhispersConfig.starTreeLights = STAR_TREE_LIGHTS.get();
        AlpineWhispersConfig.starChime = STAR_CHIME.get();
        AlpineWhispersConfig.showPrivyInfo = SHOW_PRIVY_INFO.get();
        AlpineWhispersConfig.reindeerSpawnWeight = REINDEER_WEIGHT.get();
        AlpineWhispersConfig.reindeerMinGroup = REINDEER_MIN_GROUP.get();
        // Only the maximum is adjusted and the minimum is kept. With min 6 and max 4 the snapshot
        // holds min 6 and max 6, and with min 3 and max 5 both stay as they are.
        AlpineWhispersConfig.reindeerMaxGroup = Math.max(REINDEER_MAX_GROUP.get(), REINDEER_MIN_GROUP.get());
        AlpineWhispersConfig.alpineSheepSpawnWeight = ALPINE_SHEEP_WEIGHT.get();
        AlpineWhispersConfig.alpineSheepMinGroup = ALPINE_SHEEP_MIN_GROUP.get();
        // Same rule as for reindeer. A flock minimum of 8 with a maximum of 5 gives a maximum of
        // 8.
        AlpineWhispersConfig.alpineSheepMaxGroup = Math.max(ALPINE_SHEEP_MAX_GROUP.get(), ALPINE_SHEEP_MIN_GROUP.get());
        // Copied as a plain flag. According to the spawning section's comment, it takes effect
        // only after the world is restarted.
        AlpineWhispersConfig.replaceVanillaFarmAnimals = REPLACE_VANILLA_FARM_ANIMALS.get();
    }
}
