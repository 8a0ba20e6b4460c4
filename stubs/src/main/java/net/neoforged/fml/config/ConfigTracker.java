// Stand-in for FML's ConfigTracker: keeps the registered configs and loads them from TOML files.
package net.neoforged.fml.config;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.core.io.*;
import com.electronwill.nightconfig.toml.*;
import net.neoforged.fml.*;
import net.neoforged.fml.event.config.*;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();

    public Path configDir = Path.of("config");
    private final Map<ModConfig.Type, List<ModConfig>> configSets = new EnumMap<>(ModConfig.Type.class);

    static {
        Config.setInsertionOrderPreserved(true);
    }

    public ModConfig registerConfig(ModConfig.Type type, IConfigSpec spec, ModContainer container) {
        ModConfig config = new ModConfig(type, spec, container, container.getModId() + "-" + type.extension() + ".toml");
        configSets.computeIfAbsent(type, t -> new ArrayList<>()).add(config);
        if (type == ModConfig.Type.STARTUP) {
            loadConfig(config, configDir);
        }
        return config;
    }

    public void loadConfigs(ModConfig.Type type, Path configBasePath) {
        configSets.getOrDefault(type, List.of()).forEach(config -> loadConfig(config, configBasePath));
    }

    private static void loadConfig(ModConfig config, Path dir) {
        Path file = dir.resolve(config.getFileName());
        CommentedConfig data = TomlFormat.newConfig();
        try {
            TomlFormat.instance().createParser().parse(file, data, ParsingMode.REPLACE, FileNotFoundAction.READ_NOTHING);
            if (!config.getSpec().isCorrect(data)) {
                config.getSpec().correct(data);
                Files.createDirectories(dir);
                TomlFormat.instance().createWriter().write(data, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        config.getSpec().acceptConfig(() -> data);
        boolean reload = config.loaded;
        config.loaded = true;
        // Reloading is posted only when loadConfigs runs again for a type; nothing watches the
        // file, whereas NeoForge reloads a config when it is edited.
        config.container.getEventBus().post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
    }
}
