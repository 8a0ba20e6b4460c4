/*
 * Draws the animated parts of a sink block entity on top of its static model: a rippling,
 * biome-tinted water surface inside the basin and two tap knobs that swing when the sink is
 * toggled. `render` rotates the whole pose to the block's `FACING`, then draws water and knobs in
 * that shared frame, so all coordinates below are written for one orientation. Water height, slosh
 * strength, open state and the last toggle tick are all read from the block entity each frame. The
 * knob geometry is built by hand from a parts texture rather than from a baked model.
 */
package net.valvivo.alpinewhispers.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.valvivo.alpinewhispers.AlpineWhispers;
import net.valvivo.alpinewhispers.core.block.SinkBlock;
import net.valvivo.alpinewhispers.core.block.entity.SinkBlockEntity;

import org.joml.Matrix4f;

public class SinkRenderer implements BlockEntityRenderer<SinkBlockEntity> {
    private static final ResourceLocation PARTS_TEXTURE = AlpineWhispers.identifier("block/arolla_pine_sink_parts");
    private static final float PIXEL = 1f / 16f;
    private static final float KNOB_TURN = 90f;
    private static final ResourceLocation WATER_STILL = ResourceLocation.withDefaultNamespace("block/water_still");
    private static final float WATER_X0 = 2 * PIXEL, WATER_X1 = 14 * PIXEL;
    private static final float WATER_Z0 = 3 * PIXEL, WATER_Z1 = 13 * PIXEL;
    private static final int WATER_GRID = 5;
    private static final float SLOSH_AMPLITUDE = 0.006f;
    private static final float RIPPLE_AMPLITUDE = 0.006f;
    private static final float SPOUT_X = 0.5f, SPOUT_Z = 11.5f * PIXEL;
    /**
     * Top-left corner of each 2x2 pixel knob, in pixels as {x, z}; the first knob turns the
     * opposite way from the second, so they mirror each other.
     */
    private static final float[][] KNOBS = {{4, 13}, {10, 13}};

    public SinkRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public boolean shouldRenderOffScreen(SinkBlockEntity sink) {
        return true;
    }

    @Override
    public void render(SinkBlockEntity sink, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffers, int light, int overlay) {
        Level level = sink.getLevel();
        // Bails out if the state is not a `SinkBlock`, because reading `FACING` from another
        // block's state would throw.
        if (level == null || !(sink.getBlockState().getBlock() instanceof SinkBlock)) {
            return;
        }
        Direction facing = sink.getBlockState().getValue(SinkBlock.FACING);
        poseStack.pushPose();

        poseStack.translate(0.5f, 0f, 0.5f);
        // Rotates about the block centre so the sink's local layout matches its facing; the extra
        // 180 degrees makes the authored front line up with `FACING`.
        poseStack.mulPose(Axis.YP.rotationDegrees(-facing.toYRot() + 180f));
        poseStack.translate(-0.5f, 0f, -0.5f);

        drawWater(poseStack, buffers, level, sink, partialTick);

        // Knobs turn over 6 ticks after a toggle, eased out
        float time = level.getGameTime() + partialTick;
        float progress = Mth.clamp((time - sink.getToggleTime()) / 6f, 0f, 1f);
        // Ease-out: 1-(1-p)^2. For example, 3 ticks after a toggle p=0.5, so eased=0.75 and the
        // knob sits at 67.5 degrees while opening or 22.5 degrees while closing.
        float eased = 1f - (1f - progress) * (1f - progress);
        float angle = (sink.isOpen() ? eased : 1f - eased) * KNOB_TURN;

        TextureAtlasSprite sprite = Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                .apply(PARTS_TEXTURE);
        VertexConsumer consumer = buffers.getBuffer(RenderType.cutout());
        // Knobs sit on the top surface, so they take the light of the block above rather than the
        // sink's own packed light.
        int knobLight = LevelRenderer.getLightColor(level, sink.getBlockPos().above());

        // Lifts the origin to the top of the block; the knobs are drawn from y=0 to one pixel
        // above it.
        poseStack.translate(0, 1f, 0);
        for (int i = 0; i < KNOBS.length; i++) {
            // Pivot is the knob centre: its corner plus one pixel, since each knob is 2 pixels
            // wide.
            float cx = (KNOBS[i][0] + 1) * PIXEL;
            float cz = (KNOBS[i][1] + 1) * PIXEL;

            poseStack.pushPose();
            poseStack.translate(cx, 0, cz);
            poseStack.mulPose(Axis.YP.rotationDegrees(i == 0 ? angle : -angle));
            poseStack.translate(-cx, 0, -cz);

            drawKnob(poseStack.last(), consumer, sprite,
                    KNOBS[i][0] * PIXEL, KNOBS[i][1] * PIXEL, knobLight);

            poseStack.popPose();
        }

        poseStack.popPose();
    }

    private static void drawWater(PoseStack poseStack, MultiBufferSource buffers, Level level,
                                  SinkBlockEntity sink, float partialTick) {
        // Skips drawing when the basin is effectively empty, so no flat quad flickers at the
        // bottom.
        float water = sink.getDisplayLevel(partialTick);
        if (water <= 0.01f) {
            return;
        }
        TextureAtlasSprite sprite = Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                .apply(WATER_STILL);
        int rgb = BiomeColors.getAverageWaterColor(level, sink.getBlockPos());
        // Unpacks the biome's 0xRRGGBB water colour into separate channels for the vertex colour.
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int light = LevelRenderer.getLightColor(level, sink.getBlockPos().above());

        float y = SinkBlockEntity.surfaceHeight(water);
        float time = level.getGameTime() + partialTick;
        float slosh = sink.getSlosh(partialTick);
        // Ripples only run while the tap is open and the basin is not yet full, so a full or
        // closed sink shows only slosh.
        float ripple = sink.isOpen() && sink.getWaterLevel() < SinkBlockEntity.MAX_LEVEL ? 1f : 0f;

        VertexConsumer consumer = FluidRenderer.getFluidBuilder(buffers);
        Matrix4f matrix = poseStack.last().pose();
        // Splits the basin opening (12 by 10 pixels) into a 5x5 grid of 2.4 by 2 pixel cells, so
        // the wave can bend the surface. Each corner's height is computed from its own position,
        // so neighbouring cells share edges exactly.
        for (int iz = 0; iz < WATER_GRID; iz++) {
            float z0 = Mth.lerp(iz / (float) WATER_GRID, WATER_Z0, WATER_Z1);
            float z1 = Mth.lerp((iz + 1) / (float) WATER_GRID, WATER_Z0, WATER_Z1);
            for (int ix = 0; ix < WATER_GRID; ix++) {
                float x0 = Mth.lerp(ix / (float) WATER_GRID, WATER_X0, WATER_X1);
                float x1 = Mth.lerp((ix + 1) / (float) WATER_GRID, WATER_X0, WATER_X1);
                waterVertex(consumer, matrix, sprite, x0, y + wave(x0, z0, time, slosh, ripple), z0, r, g, b, light);
                waterVertex(consumer, matrix, sprite, x0, y + wave(x0, z1, time, slosh, ripple), z1, r, g, b, light);
                waterVertex(consumer, matrix, sprite, x1, y + wave(x1, z1, time, slosh, ripple), z1, r, g, b, light);
                waterVertex(consumer, matrix, sprite, x1, y + wave(x1, z0, time, slosh, ripple), z0, r, g, b, light);
            }
        }
    }

    /**
     * Returns the vertical offset of the surface at (x, z). Slosh is two crossing sine waves
     * weighted 0.6 and 0.4, so its peak is at most `SLOSH_AMPLITUDE` times the slosh factor.
     */
    private static float wave(float x, float z, float time, float slosh, float ripple) {
        float height = 0f;
        if (slosh > 0.001f) {
            height += SLOSH_AMPLITUDE * slosh * (0.6f
                    * Mth.sin(time * 0.45f + z * 14f + x * 4f)
                    + 0.4f * Mth.sin(time * 0.6f - x * 15f + z * 5f));
        }
        if (ripple > 0f) {
            // Circular ripple spreading from the spout, fading with distance
            float dx = x - SPOUT_X, dz = z - SPOUT_Z;
            float distance = Mth.sqrt(dx * dx + dz * dz);
            // Subtracting time moves the crests outward. The exponential damps them with distance:
            // 0.25 blocks from the spout the amplitude is about 22 percent of its peak.
            height += RIPPLE_AMPLITUDE * Mth.sin(distance * 40f - time * 1.0f)
                    * (float) Math.exp(-distance * 6f);
        }
        return height;
    }

    private static void waterVertex(VertexConsumer consumer, Matrix4f matrix, TextureAtlasSprite sprite,
                                    float x, float y, float z, int r, int g, int b, int light) {
        // UVs reuse the block-space x and z, so the water texture stays fixed in place while the
        // surface moves. Alpha 200 keeps the water partly see-through.
        consumer.addVertex(matrix, x, y, z)
                .setColor(r, g, b, 200)
                .setUv(sprite.getU(x), sprite.getV(z))
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(light)
                .setNormal(0, 1, 0);
    }

    /**
     * Builds one 2x2x1 pixel knob cuboid with its top and four sides. It has no bottom face
     * because it rests on the sink's top.
     */
    private static void drawKnob(PoseStack.Pose pose, VertexConsumer consumer, TextureAtlasSprite sprite,
                                 float x0, float z0, int light) {
        float x1 = x0 + 2 * PIXEL;
        float z1 = z0 + 2 * PIXEL;
        float y0 = 0;
        float y1 = PIXEL;

        // Texture rectangles in pixels as {u0, v0, u1, v1}. The side strip is one pixel tall to
        // match the knob height, and the top is a 2x2 square.
        float[] side = {12, 2, 14, 3};
        float[] top = {12, 0, 14, 2};

        face(pose, consumer, sprite, Direction.UP, top, light, new float[][]{
                {x0, y1, z0}, {x0, y1, z1}, {x1, y1, z1}, {x1, y1, z0}});
        face(pose, consumer, sprite, Direction.NORTH, side, light, new float[][]{
                {x1, y1, z0}, {x1, y0, z0}, {x0, y0, z0}, {x0, y1, z0}});
        face(pose, consumer, sprite, Direction.SOUTH, side, light, new float[][]{
                {x0, y1, z1}, {x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}});
        face(pose, consumer, sprite, Direction.WEST, side, light, new float[][]{
                {x0, y1, z0}, {x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}});
        face(pose, consumer, sprite, Direction.EAST, side, light, new float[][]{
                {x1, y1, z1}, {x1, y0, z1}, {x1, y0, z0}, {x1, y1, z0}});
    }

    private static void face(PoseStack.Pose pose, VertexConsumer consumer, TextureAtlasSprite sprite,
                             Direction direction, float[] uv, int light, float[][] p) {
        // Maps the four UV corners in the same order as the positions passed in `p`, so each
        // face's vertex list must run top-left, bottom-left, bottom-right, top-right in texture
        // space.
        float[][] uvs = {{uv[0], uv[1]}, {uv[0], uv[3]}, {uv[2], uv[3]}, {uv[2], uv[1]}};
        // Simple directional shading like vanilla block faces
        float shade = switch (direction) {
            case UP -> 1.0f;
            case NORTH, SOUTH -> 0.8f;
            // East and west, and any other direction, get the darkest shade. The knobs never draw
            // a downward face.
            default -> 0.6f;
        };
        for (int i = 0; i < 4; i++) {
            consumer.addVertex(pose, p[i][0], p[i][1], p[i][2])
                    .setColor(shade, shade, shade, 1.0f)
                    .setUv(sprite.getU(uvs[i][0] / 16f), sprite.getV(uvs[i][1] / 16f))
                    .setLight(light)
                    .setNormal(pose, direction.getStepX(), direction.getStepY(), direction.getStepZ());
        }
    }
}
