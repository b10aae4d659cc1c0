// Stand-in for the host (NeoForge): the kinds of mod config.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        COMMON
    }

    private ModConfig() {
    }
}
