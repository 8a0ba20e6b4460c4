// Stand-in for Minecraft's ModelBlockRenderer: no model files are loaded, so it draws the missing model's unit cube.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;
import org.jetbrains.annotations.*;

/**
 * Ignores the model and block state and emits four vertices per face with UVs from 0 to 1, unlike
 * Minecraft, which emits the baked model's quads with sprite UVs.
 */
public class ModelBlockRenderer {
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, @Nullable BlockState state, BakedModel model,
                            float red, float green, float blue, int packedLight, int packedOverlay) {
        for (Direction d : Direction.values()) {
            float side = d.getStepX() + d.getStepY() + d.getStepZ() > 0 ? 1.0F : 0.0F;
            for (int i = 0; i < 4; i++) {
                float a = i >= 2 ? 1.0F : 0.0F, b = i == 1 || i == 2 ? 1.0F : 0.0F;
                float[] p = switch (d.getAxis()) {
                    case X -> new float[]{side, a, b};
                    case Y -> new float[]{a, side, b};
                    case Z -> new float[]{a, b, side};
                };
                consumer.addVertex(pose, p[0], p[1], p[2]).setColor(red, green, blue, 1.0F).setUv(a, b)
                        .setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, d.getStepX(), d.getStepY(), d.getStepZ());
            }
        }
    }
}
