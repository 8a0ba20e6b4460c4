package net.valvivo.alpinewhispers.client.renderer;

import net.minecraft.client.renderer.RenderType;

public final class AWRenderTypes {
    /**
     * The star topper's halo: untextured position and colour quads, blended additively as
     * lightning is.
     */
    public static final RenderType GLOW = RenderType.lightning();

    private AWRenderTypes() {
    }
}
