/*
 * Holds the mod's settings as public static fields with built-in defaults, covering fog, grove
 * snow, avalanches, ambience, falling needles, the bathtub, star tree lights, privy info, animal
 * spawning and a dish's food values. Other code reads the fields directly, and because they are
 * public and non-final, any code can replace them at runtime; nothing here checks ranges or keeps
 * related values consistent.
 */
package net.valvivo.alpinewhispers.core.config;

/**
 * Silences the inspection that would suggest making these never-reassigned fields final, which
 * would block assigning them from elsewhere.
 */
@SuppressWarnings("CanBeFinal")
public final class AlpineWhispersConfig {
    /**
     * Private so the class is never instantiated and is used only through its static fields.
     */
    private AlpineWhispersConfig() {}

    public static boolean fogEnabled = true;
    /**
     * Stored as whole-number percentages, with no clamping in this class.
     */
    public static int fogStrengthPercent = 100;
    public static int fogStartPercent = 0;
    public static int fogHazeEndPercent = 70;
    public static boolean fogMorning = true;
    public static int fogMorningEndPercent = 40;
    public static boolean fogNight = true;
    public static int fogNightEndPercent = 35;
    public static boolean fogSnowfall = true;
    public static int fogSnowfallEndPercent = 30;
    public static int fogBlizzardEndPercent = 12;
    public static boolean fogHollows = true;
    public static int fogHollowEndPercent = 20;
    public static int fogGroveThickeningPercent = 30;

    public static boolean groveSnowEnabled = true;
    public static int groveSnowStrength = 15;

    public static boolean avalanchesEnabled = true;

    public static boolean groveAmbienceEnabled = true;

    public static boolean fallingNeedlesEnabled = true;

    public static int bathtubFillSeconds = 45;
    public static boolean bathtubCleansesEffects = true;
    public static boolean bathtubDrownsZombies = true;
    public static boolean bathtubSteam = true;

    public static boolean starTreeLights = true;
    public static boolean starChime = true;

    public static boolean showPrivyInfo = true;

    /** Wild spawn weight for reindeers. */
    public static int reindeerSpawnWeight = 22;
    /**
     * Group size bounds, 3 to 5 by default; nothing here enforces that the minimum stays at or
     * below the maximum.
     */
    public static int reindeerMinGroup = 3;
    public static int reindeerMaxGroup = 5;
    /** Wild spawn weight for alpine sheeps. */
    public static int alpineSheepSpawnWeight = 18;
    public static int alpineSheepMinGroup = 3;
    public static int alpineSheepMaxGroup = 5;

    /**
     * Whether vanilla farm animals are replaced by reindeers and alpine sheeps.
     */
    public static boolean replaceVanillaFarmAnimals = true;

    public static int reindeerDishNutrition = 6;
    public static double reindeerDishSaturation = 0.8;
}
