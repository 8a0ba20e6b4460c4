/*
 * Reports the Architectury platform as a fixed string, so every caller of getCurrentTarget
 * receives neoforge.
 */
package architectury_inject_AlpineWhispers_common_546676863702493d98f99f141b893d21_b3803be8769ee3f3b7c1a1e3f22476a7c05b0be3467547a48b154d41e9ad22d8alpinewhispers104devjar;

/**
 * Architectury-platform methods
 */
public final class PlatformMethods {

    /**
     * Get the current architectury platform
     */
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
