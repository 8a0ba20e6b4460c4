/*
 * Queues the mod's three sound events, each with a variable range, and submits them in init().
 */
package net.valvivo.alpinewhispers.core.registry;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.valvivo.alpinewhispers.AlpineWhispers;

public class SoundEventRegistry {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create("alpinewhispers", Registries.SOUND_EVENT);

    public static final RegistrySupplier<SoundEvent> STAR_TOPPER_CHIME = register("star_topper_chime");
    public static final RegistrySupplier<SoundEvent> GROVE_AMBIENT = register("grove_ambient");
    public static final RegistrySupplier<SoundEvent> FALLING_SNOW = register("falling_snow");

    /**
     * The event's id and its registry name come from the same string. A variable-range event's
     * audible distance grows with the volume it is played at.
     */
    private static RegistrySupplier<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(AlpineWhispers.identifier(name)));
    }

    public static void init() {
        SOUND_EVENTS.register();
    }
}
