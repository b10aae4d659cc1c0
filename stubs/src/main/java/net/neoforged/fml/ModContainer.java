// Stand-in for the host (NeoForge): what the loader hands a mod about itself.
package net.neoforged.fml;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;

public class ModContainer {
    private final Path configDir;

    public ModContainer(Path configDir) {
        this.configDir = configDir;
    }

    /** Loads the config from configDir/fileName, writing it with its defaults where needed. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        try {
            spec.load(configDir.resolve(fileName));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
