// Stand-in for Minecraft's Minecraft: the one client, holding what this mod reads from it.
package net.minecraft.client;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.sounds.*;
import net.minecraft.resources.*;
import org.jetbrains.annotations.*;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    @Nullable
    public ClientLevel level;
    @Nullable
    public LocalPlayer player;
    public final ParticleEngine particleEngine = new ParticleEngine();
    public final GameRenderer gameRenderer = new GameRenderer();
    public boolean pause;
    private final SoundManager soundManager = new SoundManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final Map<ResourceLocation, TextureAtlas> atlases = new HashMap<>();

    private Minecraft() {
    }

    public static Minecraft getInstance() { return instance; }

    public boolean isPaused() { return pause; }

    public SoundManager getSoundManager() { return soundManager; }

    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }

    public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation location) {
        // Any location gets a new TextureAtlas the first time it is asked for, which is then kept;
        // Minecraft only hands out atlases it has loaded.
        return atlases.computeIfAbsent(location, l -> new TextureAtlas())::getSprite;
    }
}
