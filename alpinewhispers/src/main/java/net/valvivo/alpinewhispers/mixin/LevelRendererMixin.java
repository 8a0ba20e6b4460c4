package net.valvivo.alpinewhispers.mixin;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.valvivo.alpinewhispers.client.weather.GroveSnowWeather;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Lets the weather renderer draw the drifting grove snow: it reads the higher of the rain level and
 * the grove's snowfall level.
 */
@Mixin(LevelRenderer.class)
public class LevelRendererMixin {
    @Redirect(method = "renderSnowAndRain", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/multiplayer/ClientLevel;getRainLevel(F)F"))
    private float alpinewhispers$withGroveSnow(ClientLevel level, float partialTick) {
        return Math.max(level.getRainLevel(partialTick), GroveSnowWeather.getSnowfallLevel(partialTick));
    }
}
