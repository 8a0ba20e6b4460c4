// Stand-in for Minecraft's Sheets: only the members this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.*;

public class Sheets {
    public static RenderType cutoutBlockSheet() { return RenderType.entityCutout(TextureAtlas.LOCATION_BLOCKS); }

    public static RenderType translucentCullBlockSheet() {
        return RenderType.itemEntityTranslucentCull(TextureAtlas.LOCATION_BLOCKS);
    }
}
