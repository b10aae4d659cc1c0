/*
 * Starts the host in a temporary game directory and checks the config file it leaves there. With
 * no file present, a file is written with every key, its default and its comment in a fixed
 * layout. After a user edit and a restart, in-range values are used, and invalid values are
 * written back as their defaults.
 */
package com.ixrerio;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.FluidPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.ItemPipeType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 1: config/pipez_speeds.toml is written, read back and corrected. */
class ConfigFileTest {
    @TempDir
    Path dir;

    @Test
    void missingFileIsWrittenWithEverySectionValueAndComment() throws Exception {
        TestHost.start(dir);
        String text = Files.readString(dir.resolve("config/pipez_speeds.toml"));
        // Only key = value lines count, so comment lines and section headers are left out; adding
        // or removing a config value changes this number.
        assertEquals(33, text.lines().filter(line -> !line.strip().startsWith("#") && line.contains(" = ")).count());
        assertTrue(text.startsWith("#=================================================================="), text);
        // Nested sections and their keys are indented with tabs, and the comment line above each
        // key names its default.
        assertTrue(text.contains("#Item Pipe transfer rates: amount (items per transfer) and speed (delay in ticks, 20 ticks = 1 sec)\n\t[item_pipe.base]\n"
                + "\t\t#Amount of items transferred per operation without any upgrade (default: 4)\n\t\tamount = 4\n"), text);
        assertTrue(text.contains("[fluid_pipe]\n\t#Fluid Pipe transfer rates: amount in mB transferred per tick\n"
                + "\t#mB transferred per tick without any upgrade (default: 50)\n\tbase_amount = 50\n"), text);
        assertTrue(text.contains("[visuals_and_tooltips]\n"), text);
        assertTrue(text.contains("\tshow_pipe_block_tooltips = true"), text);
    }

    @Test
    void editedValuesAreReadAndBadOnesPutBackToTheirDefaults() throws Exception {
        // Each old/new pair replaces every occurrence of the old text, so the matched lines must
        // be unique enough to hit only the intended key.
        TestHost.start(dir, "basic_amount = 100\n", "basic_amount = 12345\n",
                "speed = 20\n", "speed = 0\n",
                "amount = 64\n", "amount = 64.5\n");
        assertEquals(12345, new FluidPipeType().getRate(Upgrade.BASIC));
        // A speed of 0 is rejected on load, and the base item speed falls back to its default of
        // 20.
        assertEquals(20, new ItemPipeType().getSpeed(null));
        // 64.5 is not an integer, so the ULTIMATE item amount returns to 64.
        assertEquals(64, new ItemPipeType().getRate(Upgrade.ULTIMATE));
        String text = Files.readString(dir.resolve("config/pipez_speeds.toml"));
        // The defaults that replaced the bad values are also written back into the file, not only
        // used in memory.
        assertTrue(text.contains("basic_amount = 12345\n") && text.contains("speed = 20\n") && text.contains("amount = 64\n"), text);
    }
}
