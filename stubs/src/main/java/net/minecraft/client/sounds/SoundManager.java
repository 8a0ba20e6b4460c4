// Stand-in for Minecraft's SoundManager: keeps the sounds it is told to play.
package net.minecraft.client.sounds;

import java.util.*;

import net.minecraft.client.resources.sounds.*;

public class SoundManager {
    public final List<SimpleSoundInstance> played = new ArrayList<>();

    public void play(SimpleSoundInstance sound) { played.add(sound); }
}
