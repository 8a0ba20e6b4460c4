// Stand-in for Minecraft's BakedModel: only the members this mod calls.
package net.minecraft.client.resources.model;

import java.util.*;

import net.minecraft.client.renderer.block.model.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.block.state.*;
import org.jetbrains.annotations.*;

@FunctionalInterface
public interface BakedModel {
    List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction direction, RandomSource random);
}
