/*
 * Renders a star block entity that floats, spins, and carries a soft glowing halo that always
 * faces the camera. Both motions use the game time plus a per-position phase offset, so the star's
 * baked block model is drawn through a transformed pose instead of being static. The halo is drawn
 * afterwards, outside the bob and spin transform, as a fan of triangles whose centre is opaque and
 * whose edge fades to zero alpha. While the block entity reports it is crowning, a periodic flare
 * briefly brightens and enlarges the halo.
 */
package net.valvivo.alpinewhispers.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.BlockState;
import net.valvivo.alpinewhispers.client.renderer.AWRenderTypes;
import net.valvivo.alpinewhispers.core.block.entity.StarTopperBlockEntity;

import org.joml.Matrix4f;

public class StarTopperRenderer implements BlockEntityRenderer<StarTopperBlockEntity> {
    private static final float SPIN_DEGREES_PER_TICK = 0.8f;
    private static final float BOB_AMPLITUDE = 0.03f;
    private static final int HALO_SEGMENTS = 20;
    private static final float HALO_RADIUS = 0.42f;
    private static final float CENTER_Y = 0.68f;

    public StarTopperRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public boolean shouldRenderOffScreen(StarTopperBlockEntity star) {
        return true;
    }

    @Override
    public void render(StarTopperBlockEntity star, float partial, PoseStack pose,
                       MultiBufferSource buffers, int light, int overlay) {
        if (star.getLevel() == null) {
            return;
        }
        float time = star.getLevel().getGameTime() + partial;
        // Per-position offset so neighbouring stars don't move in sync
        float seed = (star.getBlockPos().hashCode() & 0xFF) * 1.4f;

        BlockState state = star.getBlockState();

        pose.pushPose();
        // The bob peaks at 0.03 blocks and repeats about every 105 ticks; the spin at 0.8 degrees
        // per tick makes a full turn every 450 ticks.
        pose.translate(0.5f, BOB_AMPLITUDE * Mth.sin((time + seed) * 0.06f), 0.5f);
        pose.mulPose(Axis.YP.rotationDegrees((time + seed) * SPIN_DEGREES_PER_TICK));
        pose.translate(-0.5f, 0f, -0.5f);

        Minecraft.getInstance().getBlockRenderer().getModelRenderer().renderModel(
                pose.last(),
                buffers.getBuffer(Sheets.cutoutBlockSheet()),
                state,
                Minecraft.getInstance().getBlockRenderer().getBlockModel(state),
                1f, 1f, 1f,
                15_728_880,
                OverlayTexture.NO_OVERLAY);
        pose.popPose();

        // Called after `popPose`, so the halo stays centred instead of bobbing or spinning with
        // the model.
        renderHalo(star, pose, buffers, time, seed);
    }

    private static void renderHalo(StarTopperBlockEntity star, PoseStack pose,
                                   MultiBufferSource buffers, float time, float seed) {
        // Breathing runs from 0 to 1 over about 78 ticks. It sweeps alpha from 0.18 to 0.30 and
        // the radius from about 0.38 to 0.44 blocks.
        float breathing = 0.5f + 0.5f * Mth.sin((time + seed) * 0.08f);

        float alpha = 0.18f + 0.12f * breathing;
        float radius = HALO_RADIUS * (0.9f + 0.15f * breathing);

        if (star.isCrowning()) {
            // Flares every 120 ticks of game time with no per-position seed, so all crowning stars
            // flare together. At the start of a cycle the flare adds 0.40 alpha and scales the
            // radius by 1.5, and about 10 ticks later it has decayed to roughly 30 percent.
            float sinceWave = time % 120f;
            float flare = (float) Math.exp(-sinceWave * 0.12f);
            alpha += 0.40f * flare;
            radius *= 1f + 0.5f * flare;
        }

        pose.pushPose();
        pose.translate(0.5f, CENTER_Y, 0.5f);
        // Billboard the halo towards the camera
        pose.mulPose(Minecraft.getInstance().gameRenderer.getMainCamera().rotation());

        Matrix4f matrix = pose.last().pose();
        VertexConsumer consumer = buffers.getBuffer(AWRenderTypes.GLOW);
        int center = color(alpha);
        int edge = color(0f);

        for (int i = 0; i < HALO_SEGMENTS; i++) {
            // 20 segments of 18 degrees each close the full circle, since the last segment ends at
            // two pi.
            float a0 = i * Mth.TWO_PI / HALO_SEGMENTS;
            float a1 = (i + 1) * Mth.TWO_PI / HALO_SEGMENTS;
            float x0 = Mth.cos(a0) * radius, y0 = Mth.sin(a0) * radius;
            float x1 = Mth.cos(a1) * radius, y1 = Mth.sin(a1) * radius;

            // Each segment is a quad with a doubled centre vertex, forming a fading triangle
            consumer.addVertex(matrix, 0, 0, 0).setColor(center);
            consumer.addVertex(matrix, 0, 0, 0).setColor(center);
            consumer.addVertex(matrix, x0, y0, 0f).setColor(edge);
            consumer.addVertex(matrix, x1, y1, 0f).setColor(edge);
        }

        pose.popPose();
    }

    /**
     * Packs the clamped alpha into the top byte over a fixed warm RGB. The highest alpha reached
     * here is 0.70, which gives 178.
     */
    private static int color(float alpha) {
        int a = Mth.clamp((int) (alpha * 255f), 0, 255);
        return (a << 24) | 0xFF_E7A0;
    }
}
