// Stand-in for Minecraft's TextureAtlas: stitches each sprite asked for into the next free cell.
package net.minecraft.client.renderer.texture;

import java.util.*;

import net.minecraft.resources.*;

public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_PARTICLES = ResourceLocation.withDefaultNamespace("textures/atlas/particles.png");
    private static final int CELLS = 64;
    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new HashMap<>();

    /**
     * An unknown name gets a fresh cell here; Minecraft returns the missing-texture sprite.
     */
    public TextureAtlasSprite getSprite(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            int i = sprites.size();
            float u = (i % CELLS) / (float) CELLS, v = (i / CELLS) / (float) CELLS;
            return new TextureAtlasSprite(u, u + 1.0F / CELLS, v, v + 1.0F / CELLS);
        });
    }
}
