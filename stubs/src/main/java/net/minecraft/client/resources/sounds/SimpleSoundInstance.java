// Stand-in for Minecraft's SimpleSoundInstance: a sound to play, where and how loud.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public record SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch,
                                  double x, double y, double z, boolean relative) {
    /**
     * The random source is ignored here; Minecraft draws the sound's seed from it.
     */
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z) {
        this(sound.getLocation(), source, volume, pitch, x, y, z, false);
    }

    public static SimpleSoundInstance forLocalAmbience(SoundEvent sound, float volume, float pitch) {
        return new SimpleSoundInstance(sound.getLocation(), SoundSource.AMBIENT, volume, pitch, 0, 0, 0, true);
    }
}
