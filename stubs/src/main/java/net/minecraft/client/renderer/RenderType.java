// Stand-in for Minecraft's RenderType: a name and a texture; equal when these are.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import org.jetbrains.annotations.*;

/**
 * Each call makes a record equal by name and texture; Minecraft reuses cached instances.
 */
public record RenderType(String name, @Nullable ResourceLocation texture) {
    public static RenderType cutout() { return new RenderType("cutout", TextureAtlas.LOCATION_BLOCKS); }

    public static RenderType lightning() { return new RenderType("lightning", null); }

    public static RenderType entityCutout(ResourceLocation location) {
        return new RenderType("entity_cutout", location);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation location) {
        return new RenderType("entity_cutout_no_cull", location);
    }

    public static RenderType itemEntityTranslucentCull(ResourceLocation location) {
        return new RenderType("item_entity_translucent_cull", location);
    }
}
