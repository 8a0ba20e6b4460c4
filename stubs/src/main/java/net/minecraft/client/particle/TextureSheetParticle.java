// Stand-in for Minecraft's TextureSheetParticle (with SingleQuadParticle's size): only the members this mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.texture.*;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    public float getQuadSize(float partialTicks) { return quadSize; }

    public void pickSprite(SpriteSet sprites) { sprite = sprites.get(random); }
}
