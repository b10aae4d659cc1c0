/*
 * Starts the host with the default config and checks that the item, fluid, energy and gas pipe
 * types give the configured rate for no upgrade and for each tier. It also checks their transfer
 * text: thousands separators and ∞ by default, and plain digits once commas are turned off.
 */
package com.ixrerio;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.EnergyPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.FluidPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.GasPipeType;
import de.maxhenkel.pipez.blocks.tileentity.types.ItemPipeType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs 2 and 3: with the mixins applied, Pipez's pipe types give the configured rates and text. */
class PipeTypeTest {
    /**
     * Expected rate for the INFINITY tier, the largest int.
     */
    private static final int MAX = Integer.MAX_VALUE;
    /**
     * null stands for a pipe with no upgrade and comes first; Arrays.asList is used because
     * List.of rejects null elements.
     */
    private static final List<Upgrade> TIERS = Arrays.asList(null, Upgrade.BASIC, Upgrade.IMPROVED, Upgrade.ADVANCED, Upgrade.ULTIMATE, Upgrade.INFINITY);

    @TempDir
    Path dir;

    @Test
    void everyTierGivesItsConfiguredRate() throws Exception {
        TestHost.start(dir);
        // Each array lines up with TIERS, index 0 being no upgrade. The pipe type classes on their
        // own give 3, 7, 11 and 13 with no upgrade, so a match shows that the configured rates are
        // in effect.
        int[] itemRates = {4, 8, 16, 32, 64, MAX};
        // Speeds are delays in ticks between transfers; ULTIMATE and INFINITY both use 1.
        int[] itemSpeeds = {20, 15, 10, 5, 1, 1};
        int[] fluidRates = {50, 100, 500, 2000, 10000, MAX};
        int[] energyRates = {256, 1024, 8192, 32768, 131072, MAX};
        int[] gasRates = {200, 400, 2000, 8000, 40000, MAX};
        for (int i = 0; i < TIERS.size(); i++) {
            Upgrade tier = TIERS.get(i);
            assertEquals(itemRates[i], new ItemPipeType().getRate(tier), "item " + tier);
            assertEquals(itemSpeeds[i], new ItemPipeType().getSpeed(tier), "item speed " + tier);
            assertEquals(fluidRates[i], new FluidPipeType().getRate(tier), "fluid " + tier);
            assertEquals(energyRates[i], new EnergyPipeType().getRate(tier), "energy " + tier);
            assertEquals(gasRates[i], new GasPipeType().getRate(tier), "gas " + tier);
        }
    }

    @Test
    void transferTextHasCommasAndTheInfinitySign() throws Exception {
        TestHost.start(dir);
        // Numbers below 1,000 get no separator: rate 32 and delay 5 for ADVANCED.
        assertEquals("tooltip.pipez.rate.item 32 5", new ItemPipeType().getTransferText(Upgrade.ADVANCED).getString());
        // 2000 is grouped by thousands as 2,000.
        assertEquals("tooltip.pipez.rate.fluid 2,000", new FluidPipeType().getTransferText(Upgrade.ADVANCED).getString());
        assertEquals("tooltip.pipez.rate.energy 131,072", new EnergyPipeType().getTransferText(Upgrade.ULTIMATE).getString());
        // INFINITY's rate, Integer.MAX_VALUE, is shown as the infinity sign.
        assertEquals("tooltip.pipez.rate.gas ∞", new GasPipeType().getTransferText(Upgrade.INFINITY).getString());
    }

    @Test
    void withoutCommasPipezOwnTextShowsTheConfiguredRate() throws Exception {
        // Turns commas off and sets the gas BASIC rate to 4000, which differs from the default of
        // 400.
        TestHost.start(dir, "format_numbers_with_commas = true", "format_numbers_with_commas = false",
                "basic_amount = 400\n", "basic_amount = 4000\n");
        assertEquals(4000, new GasPipeType().getRate(Upgrade.BASIC));
        // With commas off, the rate follows the translation key as a plain number.
        assertEquals("tooltip.pipez.rate.gas 4000", new GasPipeType().getTransferText(Upgrade.BASIC).getString());
        // With commas off, even Integer.MAX_VALUE is printed in digits rather than as ∞.
        assertEquals("tooltip.pipez.rate.energy 2147483647", new EnergyPipeType().getTransferText(Upgrade.INFINITY).getString());
    }
}
