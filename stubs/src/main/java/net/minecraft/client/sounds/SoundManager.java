// Stand-in for Minecraft's SoundManager: keeps the sounds it is told to play.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
    }
}
