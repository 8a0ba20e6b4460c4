// Stand-in for Minecraft's ClientLevel: the client side of a level, which records particles and local sounds.
package net.minecraft.client.multiplayer;

import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    @Override
    public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new SpawnedParticle(options, x, y, z, xd, yd, zd));
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // Keeps only the sound event; Minecraft plays it with the given position, volume and
        // pitch.
        sounds.add(new PlayedSound(sound));
    }

    public void animateTick(BlockPos pos) {
        getBlockState(pos).getBlock().animateTick(getBlockState(pos), this, pos, random);
    }
}
