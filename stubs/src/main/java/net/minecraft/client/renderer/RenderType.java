// Stand-in for Minecraft's RenderType: a named vertex format, mode and texture; equal when these are.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import org.jetbrains.annotations.*;

public record RenderType(String name, VertexFormat format, VertexFormat.Mode mode, @Nullable ResourceLocation texture) {
    public static RenderType cutout() {
        return new RenderType("cutout", DefaultVertexFormat.BLOCK, VertexFormat.Mode.QUADS, TextureAtlas.LOCATION_BLOCKS);
    }

    public static RenderType lightning() {
        return new RenderType("lightning", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, null);
    }

    public static RenderType entityCutout(ResourceLocation location) {
        return new RenderType("entity_cutout", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, location);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return new RenderType("entity_cutout_no_cull", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, location);
    }

    public static RenderType itemEntityTranslucentCull(ResourceLocation location) {
        return new RenderType("item_entity_translucent_cull", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS, location);
    }
}
