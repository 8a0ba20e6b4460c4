// Stand-in for FML's ModConfig: one config file of a mod, with its spec.
package net.neoforged.fml.config;

import java.util.*;

import net.neoforged.fml.*;

public final class ModConfig {
    private final IConfigSpec spec;
    private final String fileName;
    final ModContainer container;
    boolean loaded;

    /**
     * The type is not kept, unlike NeoForge's ModConfig, which returns it from getType().
     */
    ModConfig(Type type, IConfigSpec spec, ModContainer container, String fileName) {
        this.spec = spec;
        this.container = container;
        this.fileName = fileName;
    }

    public IConfigSpec getSpec() { return spec; }

    public String getFileName() { return fileName; }

    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP;

        public String extension() { return name().toLowerCase(Locale.ROOT); }
    }
}
