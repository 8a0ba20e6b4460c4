// Stand-in for Minecraft's Mth: only the members this mod calls.
package net.minecraft.util;

public final class Mth {
    public static final float PI = (float) Math.PI;
    public static final float TWO_PI = PI * 2.0F;

    /**
     * Computed exactly with Math here, while Minecraft's Mth reads sin and cos from a lookup
     * table, so results can differ slightly.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static float lerp(float t, float a, float b) { return a + t * (b - a); }
    public static int clamp(int v, int lo, int hi) { return Math.min(Math.max(v, lo), hi); }
    public static float clamp(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }

    public static float approach(float value, float target, float step) {
        return value < target ? Math.min(value + step, target) : Math.max(value - step, target);
    }
}
