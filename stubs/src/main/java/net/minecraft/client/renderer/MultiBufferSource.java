// Stand-in for Minecraft's MultiBufferSource: only the members this mod calls.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.*;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    class BufferSource implements MultiBufferSource {
        /**
         * Builders are kept and never drawn or cleared; Minecraft's draws them on endBatch.
         */
        private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();

        @Override
        public BufferBuilder getBuffer(RenderType renderType) {
            return builders.computeIfAbsent(renderType, type -> new BufferBuilder());
        }

        public Map<RenderType, BufferBuilder> builders() { return builders; }
    }
}
