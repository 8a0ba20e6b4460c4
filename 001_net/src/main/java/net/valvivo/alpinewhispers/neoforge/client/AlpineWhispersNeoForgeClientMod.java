package net.valvivo.alpinewhispers.neoforge.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Hooks the client-side NeoForge extensions: registers the configuration screen.
 */
@Mod(value = "alpinewhispers", dist = Dist.CLIENT)
public class AlpineWhispersNeoForgeClientMod {
    public AlpineWhispersNeoForgeClientMod(ModContainer container) {
        // The stock NeoForge configuration screen builds its entries from the specs registered for
        // this mod, so no custom screen class is needed.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
