/*
 * Builds item tooltips through the launcher, which seeds each tooltip with the item's translation
 * key and posts the tooltip event on the game bus that holds the mod's client subscribers. Every
 * line after that first one comes from the mod, so each test compares the whole list or its size
 * after config edits.
 */
package com.ixrerio;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs 4 and 5: tooltips of upgrade items and pipe items, as the client builds them on hover. */
class TooltipTest {
    @TempDir
    Path dir;

    @Test
    void upgradeItemShowsTheRatesOfItsTier() throws Exception {
        IEventBus gameBus = TestHost.start(dir);
        // After the name come a blank line, a heading, and one line per pipe kind with ADVANCED's
        // rates; items are shown as amount per delay in ticks.
        assertEquals(List.of("item.pipez.advanced_upgrade", "", "Transfer Rates:", "  • Items: 32 / 5t", "  • Fluids: 2,000 mB/t",
                "  • Energy: 32,768 FE/t", "  • Gas: 8,000 mB/t"), Launcher.tooltip(gameBus, "pipez:advanced_upgrade"));
        // Index 3 is the items line, after the name, the blank line and the heading; INFINITY
        // shows ∞ items at a 1-tick delay.
        assertEquals("  • Items: ∞ / 1t", Launcher.tooltip(gameBus, "pipez:infinity_upgrade").get(3));
    }

    @Test
    void pipeItemsShowTheirBaseRatesAndOtherItemsNothing() throws Exception {
        IEventBus gameBus = TestHost.start(dir);
        // Each single-kind pipe gets one base-rate line for no upgrade; the item pipe's line gives
        // both amount and tick delay.
        assertEquals(List.of("item.pipez.item_pipe", "Base Rate: 4 items / 20t"), Launcher.tooltip(gameBus, "pipez:item_pipe"));
        assertEquals(List.of("item.pipez.fluid_pipe", "Base Rate: 50 mB/t"), Launcher.tooltip(gameBus, "pipez:fluid_pipe"));
        assertEquals(List.of("item.pipez.energy_pipe", "Base Rate: 256 FE/t"), Launcher.tooltip(gameBus, "pipez:energy_pipe"));
        assertEquals(List.of("item.pipez.gas_pipe", "Base Rate: 200 mB/t"), Launcher.tooltip(gameBus, "pipez:gas_pipe"));
        // The universal pipe lists the base rates of all four kinds under one heading.
        assertEquals(List.of("item.pipez.universal_pipe", "Base Rates (No Upgrade):", "  • Items: 4 / 20t", "  • Fluids: 50 mB/t",
                "  • Energy: 256 FE/t", "  • Gas: 200 mB/t"), Launcher.tooltip(gameBus, "pipez:universal_pipe"));
        // A pipe path under another namespace, an unregistered pipez id and the empty air stack
        // must all keep only the name line.
        for (String id : List.of("othermod:item_pipe", "pipez:some_other_item", "minecraft:air")) {
            assertEquals(1, Launcher.tooltip(gameBus, id).size(), id);
        }
    }

    @Test
    void switchedOffSettingsRemoveLinesOrCommas() throws Exception {
        IEventBus gameBus = TestHost.start(dir, "show_upgrade_item_tooltips = true", "show_upgrade_item_tooltips = false",
                "format_numbers_with_commas = true", "format_numbers_with_commas = false");
        // With upgrade tooltips off, the upgrade item gets no lines added.
        assertEquals(1, Launcher.tooltip(gameBus, "pipez:advanced_upgrade").size());
        // Pipe tooltips are still on, so the universal pipe keeps all six lines; turning commas
        // off does not change the count.
        assertEquals(6, Launcher.tooltip(gameBus, "pipez:universal_pipe").size());
        // Edits the file as the first edit left it, so commas stay off while pipe tooltips are
        // turned off and upgrade tooltips back on.
        gameBus = TestHost.start(dir, "show_pipe_block_tooltips = true", "show_pipe_block_tooltips = false",
                "show_upgrade_item_tooltips = false", "show_upgrade_item_tooltips = true");
        assertEquals(1, Launcher.tooltip(gameBus, "pipez:universal_pipe").size());
        // Index 4 is the fluids line, and 2000 appears without a separator.
        assertEquals("  • Fluids: 2000 mB/t", Launcher.tooltip(gameBus, "pipez:advanced_upgrade").get(4));
        // With commas off, INFINITY's item rate shows as digits instead of ∞.
        assertEquals("  • Items: 2147483647 / 1t", Launcher.tooltip(gameBus, "pipez:infinity_upgrade").get(3));
    }
}
