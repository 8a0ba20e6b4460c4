// Stand-in for NeoForge's ConfigurationScreen: the stock screen for a mod's registered configs.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.neoforged.fml.*;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.translatable("neoforge.configuration.uitext.title", mod.getModId()));
    }
}
