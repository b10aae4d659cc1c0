package com.ixrerio;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.Launcher;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Starts the host stand-in as the README's start command does, with its game directory in dir.
 * Given pairs of old and new text, it edits config/pipez_speeds.toml as a user would after the
 * first start, and starts again.
 */
final class TestHost {
    private TestHost() {
    }

    static IEventBus start(Path dir, String... edits) throws Exception {
        IEventBus gameBus = Launcher.start(dir);
        if (edits.length == 0) {
            return gameBus;
        }
        Path file = dir.resolve("config/pipez_speeds.toml");
        String text = Files.readString(file);
        for (int i = 0; i < edits.length; i += 2) {
            assertTrue(text.contains(edits[i]), edits[i]);
            text = text.replace(edits[i], edits[i + 1]);
        }
        Files.writeString(file, text);
        return Launcher.start(dir);
    }
}
