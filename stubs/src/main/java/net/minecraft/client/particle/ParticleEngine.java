// Stand-in for Minecraft's ParticleEngine: makes particles with the registered providers and keeps them.
package net.minecraft.client.particle;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.function.*;

import com.google.gson.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import org.jetbrains.annotations.*;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new MutableSpriteSet(type)));
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null
                : provider.createParticle(options, Minecraft.getInstance().level, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) {
            // Kept in a plain list with no cap and never ticked, whereas Minecraft queues new
            // particles and then ticks and prunes them.
            particles.add(particle);
        }
        return particle;
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    static class MutableSpriteSet implements SpriteSet {
        private final ParticleType<?> type;
        private List<TextureAtlasSprite> sprites;

        MutableSpriteSet(ParticleType<?> type) { this.type = type; }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            // Sprites are read from the classpath on first use, not at resource reload as in
            // Minecraft, so a missing or bad texture list fails at the first particle drawn.
            if (sprites == null) {
                sprites = load();
            }
            return sprites.get(random.nextInt(sprites.size()));
        }

        private List<TextureAtlasSprite> load() {
            ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
            InputStream in = id == null ? null
                    : ParticleEngine.class.getResourceAsStream("/assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json");
            if (in == null) {
                throw new IllegalStateException("Missing texture list for particle " + id);
            }
            Function<ResourceLocation, TextureAtlasSprite> atlas = Minecraft.getInstance().getTextureAtlas(TextureAtlas.LOCATION_PARTICLES);
            List<TextureAtlasSprite> list = new ArrayList<>();
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                for (JsonElement texture : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("textures")) {
                    list.add(atlas.apply(ResourceLocation.parse(texture.getAsString())));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return list;
        }
    }
}
