// Stand-in for Minecraft's BlockRenderDispatcher: only the members this mod calls.
package net.minecraft.client.renderer.block;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.client.resources.model.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    private BakedModel missingModel;

    public ModelBlockRenderer getModelRenderer() {
        return modelRenderer;
    }

    public BakedModel getBlockModel(BlockState state) {
        if (missingModel == null) {
            TextureAtlasSprite sprite = Minecraft.getInstance().getTextureAtlas(TextureAtlas.LOCATION_BLOCKS)
                    .apply(ResourceLocation.withDefaultNamespace("missingno"));
            List<BakedQuad> faces = new ArrayList<>();
            for (Direction d : Direction.values()) {
                faces.add(new BakedQuad(face(d, sprite), d));
            }
            missingModel = (s, direction, random) -> direction == null ? List.of()
                    : faces.stream().filter(q -> q.getDirection() == direction).toList();
        }
        return missingModel;
    }

    private static int[] face(Direction d, TextureAtlasSprite sprite) {
        int[] data = new int[32];
        float side = d.getStepX() + d.getStepY() + d.getStepZ() > 0 ? 1.0F : 0.0F;
        for (int i = 0; i < 4; i++) {
            float a = i >= 2 ? 1.0F : 0.0F, b = i == 1 || i == 2 ? 1.0F : 0.0F;
            float[] p = switch (d.getAxis()) {
                case X -> new float[]{side, a, b};
                case Y -> new float[]{a, side, b};
                case Z -> new float[]{a, b, side};
            };
            data[i * 8] = Float.floatToRawIntBits(p[0]);
            data[i * 8 + 1] = Float.floatToRawIntBits(p[1]);
            data[i * 8 + 2] = Float.floatToRawIntBits(p[2]);
            data[i * 8 + 3] = -1;
            data[i * 8 + 4] = Float.floatToRawIntBits(sprite.getU(a));
            data[i * 8 + 5] = Float.floatToRawIntBits(sprite.getV(b));
        }
        return data;
    }
}
