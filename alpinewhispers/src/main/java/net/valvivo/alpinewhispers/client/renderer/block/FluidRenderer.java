package net.valvivo.alpinewhispers.client.renderer.block;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;

public final class FluidRenderer {
    private FluidRenderer() {
    }

    /**
     * Water surfaces are drawn translucent with the block atlas, in the entity vertex format that
     * takes colour, UV, overlay, light and normal.
     */
    public static VertexConsumer getFluidBuilder(MultiBufferSource buffers) {
        return buffers.getBuffer(Sheets.translucentCullBlockSheet());
    }
}
