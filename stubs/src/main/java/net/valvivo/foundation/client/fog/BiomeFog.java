// Replacement for the foundation library's BiomeFog: registered fog functions; the thickest fog wins.
package net.valvivo.foundation.client.fog;

import java.util.*;

import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import org.jetbrains.annotations.*;

public final class BiomeFog {
    private static final Map<ResourceLocation, FogFunction> FOGS = new LinkedHashMap<>();

    public static void register(ResourceLocation id, FogFunction fog) { FOGS.put(id, fog); }

    @Nullable
    public static Fog getFog(ClientLevel level, BlockPos camera, float renderDistance) {
        Fog thickest = null;
        for (FogFunction function : FOGS.values()) {
            Fog fog = function.fog(level, camera, renderDistance);
            if (fog != null && (thickest == null || fog.end() < thickest.end())) thickest = fog;
        }
        return thickest;
    }

    @FunctionalInterface
    public interface FogFunction {
        @Nullable
        Fog fog(ClientLevel level, BlockPos camera, float renderDistance);
    }

    public record Fog(float start, float end) {
    }
}
