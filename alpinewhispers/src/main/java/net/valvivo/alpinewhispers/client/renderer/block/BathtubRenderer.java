/*
 * Draws a two-block bathtub from its head half. It renders an entity model posed by the block's
 * facing, with knob state taken from the block entity, and, when the fill ratio is positive, a
 * tinted animated water surface. The surface is a grid of quads that rises with fill. A slosh wave
 * displaces it, and while filling so does a ripple spreading from the spout. Knob, fill and slosh
 * values come from the block entity, interpolated with the partial tick.
 */
package net.valvivo.alpinewhispers.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.valvivo.alpinewhispers.AlpineWhispers;
import net.valvivo.alpinewhispers.client.renderer.model.BathtubModel;
import net.valvivo.alpinewhispers.core.block.BathtubBlock;
import net.valvivo.alpinewhispers.core.block.entity.BathtubBlockEntity;

import org.joml.Matrix4f;

public class BathtubRenderer implements BlockEntityRenderer<BathtubBlockEntity> {
    private static final ResourceLocation TEXTURE = AlpineWhispers.identifier("textures/entity/bathtub.png");
    private static final ResourceLocation WATER_STILL = ResourceLocation.withDefaultNamespace("block/water_still");

    private static final float WATER_X_MIN = 3.0F / 16.0F, WATER_X_MAX = 13.0F / 16.0F;
    private static final float WATER_Z_MIN = 3.0F / 16.0F, WATER_Z_MAX = 29.0F / 16.0F;
    private static final float WATER_BASE = 0.475F, WATER_HEIGHT = 0.46F;
    private static final int GRID_X = 5;
    private static final int GRID_Z = 8;
    private static final float SLOSH_AMPLITUDE = 0.012F;
    private static final float RIPPLE_AMPLITUDE = 0.01F;
    private static final float SPOUT_X = 0.5F;
    private static final float SPOUT_Z = 3.0F / 16.0F;

    private final BathtubModel model;

    public BathtubRenderer(BlockEntityRendererProvider.Context context) {
        this.model = new BathtubModel(context.bakeLayer(BathtubModel.LAYER_LOCATION));
    }

    @Override
    public void render(BathtubBlockEntity be, float partial, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Only the HEAD half renders, so the tub and its water are drawn once.
        if (be.getBlockState().getValue(BathtubBlock.PART) != BedPart.HEAD) return;
        Direction facing = be.getBlockState().getValue(BathtubBlock.FACING);

        pose.pushPose();
        // The Y rotation below turns the model about this translated origin, so each facing needs
        // its own offset. The 1.5 lift compensates for the 180° flip about X.
        switch (facing) {
            case EAST -> pose.translate(-0.5, 1.5, 0.5);
            case WEST -> pose.translate(1.5, 1.5, 0.5);
            case NORTH -> pose.translate(0.5, 1.5, 1.5);
            case SOUTH -> pose.translate(0.5, 1.5, -0.5);
            default -> {}
        }
        pose.mulPose(Axis.YN.rotationDegrees(facing.toYRot()));
        pose.mulPose(Axis.XP.rotationDegrees(180.0F));

        model.setKnobs(be.getKnob(partial));
        model.renderToBuffer(pose, buffers.getBuffer(model.renderType(TEXTURE)), light, OverlayTexture.NO_OVERLAY, -1);
        pose.popPose();

        float ratio = be.getFillRatio(partial);
        if (ratio <= 0.0F) return;

        pose.pushPose();
        pose.translate(0.5, 0.0, 0.5);
        // Rotating about the block centre aligns the surface with the model. The local z range
        // 3/16 to 29/16 then extends past this block into the other half.
        pose.mulPose(Axis.YP.rotationDegrees(180.0F - facing.toYRot()));
        pose.translate(-0.5, 0.0, -0.5);
        // Surface height runs from 0.475 when empty to 0.935 when full; half full gives 0.705.
        renderWaterSurface(be, pose, buffers, WATER_BASE + WATER_HEIGHT * ratio, partial);
        pose.popPose();
    }

    private void renderWaterSurface(BathtubBlockEntity be, PoseStack pose, MultiBufferSource buffers, float y, float partial) {
        TextureAtlasSprite sprite = Minecraft.getInstance()
                .getTextureAtlas(TextureAtlas.LOCATION_BLOCKS).apply(WATER_STILL);
        // Without a level, fixed colour and light are used and time is 0, so the waves stop
        // moving.
        int rgb = be.getLevel() != null ? BiomeColors.getAverageWaterColor(be.getLevel(), be.getBlockPos()) : 0x3F76E4;
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int light = be.getLevel() != null ? LevelRenderer.getLightColor(be.getLevel(), be.getBlockPos().above()) : 0xF000F0;

        float time = be.getLevel() != null ? be.getLevel().getGameTime() + partial : 0.0F;
        float slosh = be.getSlosh(partial);
        float ripple = be.isFilling() ? 1.0F : 0.0F;

        VertexConsumer vc = FluidRenderer.getFluidBuilder(buffers);
        Matrix4f m = pose.last().pose();

        // Cut points along z: 3/16, then every 1/8 from 0.25 to 1.75, then 29/16, giving 15 cuts
        // and 14 strips. Because 1.0 is a cut, no strip straddles the block boundary.
        List<Float> zCuts = new ArrayList<>();
        zCuts.add(WATER_Z_MIN);
        for (float z = (float) Math.ceil(24.0 / 16.0) / GRID_Z; z < WATER_Z_MAX; z += 1.0F / GRID_Z) {
            if (z > WATER_Z_MIN + 0.0001F) zCuts.add(z);
        }
        zCuts.add(WATER_Z_MAX);

        for (int iz = 0; iz < zCuts.size() - 1; iz++) {
            float z0 = zCuts.get(iz), z1 = zCuts.get(iz + 1);
            // V is taken relative to the strip's own block, so the water texture repeats once per
            // block. The epsilon keeps a strip starting at 1.0 in block 1 despite rounding.
            float block = (float) Math.floor(z0 + 1.0e-4F);
            float v0 = sprite.getV(z0 - block), v1 = sprite.getV(z1 - block);
            for (int ix = 0; ix < GRID_X; ix++) {
                // Five equal columns of width 1/8 span x from 3/16 to 13/16.
                float x0 = Mth.lerp(ix / (float) GRID_X, WATER_X_MIN, WATER_X_MAX);
                float x1 = Mth.lerp((ix + 1) / (float) GRID_X, WATER_X_MIN, WATER_X_MAX);
                float u0 = sprite.getU(x0), u1 = sprite.getU(x1);
                // Height is sampled at each corner from its own coordinates, so neighbouring quads
                // meet without gaps.
                vertex(vc, m, x0, y + wave(x0, z0, time, slosh, ripple), z0, u0, v0, r, g, b, light);
                vertex(vc, m, x0, y + wave(x0, z1, time, slosh, ripple), z1, u0, v1, r, g, b, light);
                vertex(vc, m, x1, y + wave(x1, z1, time, slosh, ripple), z1, u1, v1, r, g, b, light);
                vertex(vc, m, x1, y + wave(x1, z0, time, slosh, ripple), z0, u1, v0, r, g, b, light);
            }
        }
    }

    private static float wave(float x, float z, float time, float slosh, float ripple) {
        float height = 0.0F;
        // Slosh below 0.001 is ignored. Two crossed sines weighted 0.6 and 0.4 give at most 0.012
        // times slosh.
        if (slosh > 0.001F) {
            height += SLOSH_AMPLITUDE * slosh * (0.6F * Mth.sin(time * 0.35F + z * 9.0F + x * 3.0F)
                    + 0.4F * Mth.sin(time * 0.5F - x * 11.0F + z * 4.0F));
        }
        if (ripple > 0.0F) {
            float dx = x - SPOUT_X, dz = z - SPOUT_Z;
            float dist = Mth.sqrt(dx * dx + dz * dz);
            // Rings travel outward from the spout at (0.5, 3/16) and decay with distance. At
            // distance 0.5 the factor is about 0.17, so the height change stays under 0.002.
            height += RIPPLE_AMPLITUDE * Mth.sin(dist * 28.0F - time * 0.9F) * (float) Math.exp(-dist * 3.5F);
        }
        return height;
    }

    private static void vertex(VertexConsumer vc, Matrix4f m, float x, float y, float z, float u, float v, int r, int g, int b, int light) {
        // Alpha 200 of 255 makes the water partly see-through, and the normal points straight up.
        vc.addVertex(m, x, y, z).setColor(r, g, b, 200).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY).setLight(light).setNormal(0.0F, 1.0F, 0.0F);
    }

    @Override
    public boolean shouldRenderOffScreen(BathtubBlockEntity be) {
        // Returning true keeps the tub drawn when its own block is off-screen, since the model and
        // water reach into the neighbouring block.
        return true;
    }
}
