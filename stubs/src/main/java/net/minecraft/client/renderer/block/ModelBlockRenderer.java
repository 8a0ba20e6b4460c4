// Stand-in for Minecraft's ModelBlockRenderer: only the members this mod calls.
package net.minecraft.client.renderer.block;

import java.util.*;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import org.jetbrains.annotations.*;

public class ModelBlockRenderer {
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, @Nullable BlockState state, BakedModel model,
                            float red, float green, float blue, int packedLight, int packedOverlay) {
        RandomSource random = RandomSource.create(42L);
        List<BakedQuad> quads = new ArrayList<>();
        for (Direction direction : Direction.values()) {
            quads.addAll(model.getQuads(state, direction, random));
        }
        quads.addAll(model.getQuads(state, null, random));
        for (BakedQuad quad : quads) {
            int[] v = quad.getVertices();
            Direction d = quad.getDirection();
            for (int i = 0; i < v.length; i += 8) {
                consumer.addVertex(pose, Float.intBitsToFloat(v[i]), Float.intBitsToFloat(v[i + 1]), Float.intBitsToFloat(v[i + 2]))
                        .setColor(red, green, blue, 1.0F)
                        .setUv(Float.intBitsToFloat(v[i + 4]), Float.intBitsToFloat(v[i + 5]))
                        .setOverlay(packedOverlay).setLight(packedLight)
                        .setNormal(pose, d.getStepX(), d.getStepY(), d.getStepZ());
            }
        }
    }
}
