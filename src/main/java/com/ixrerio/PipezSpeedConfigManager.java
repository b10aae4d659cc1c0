/*
 * Maps a pipe upgrade tier to its configured transfer value and formats numbers for tooltips. Each
 * getter maps a null tier to the base entry and every tier to its own entry, reading the config
 * value at call time rather than storing it. formatNumber checks the comma toggle on every call.
 */
package com.ixrerio;

import de.maxhenkel.pipez.Upgrade;

import java.text.NumberFormat;
import java.util.Locale;

public class PipezSpeedConfigManager {
    /**
     * Locale.US fixes comma grouping, so output does not depend on the player's locale; a single
     * instance is shared by all calls.
     */
    private static final NumberFormat NUMBER_FORMAT = NumberFormat.getInstance(Locale.US);

    /**
     * With the toggle on, 1234567 gives "1,234,567" and Integer.MAX_VALUE gives "∞"; with it off,
     * the raw digits come back, so Integer.MAX_VALUE prints as 2147483647. The int getters'
     * results widen to long here.
     */
    public static String formatNumber(long value) {
        if (PipezSpeedConfigSpec.FORMAT_NUMBERS_WITH_COMMAS.get()) {
            // Special case for infinity value (Integer.MAX_VALUE)
            if (value == Integer.MAX_VALUE) {
                return "∞";
            }
            return NUMBER_FORMAT.format(value);
        }
        return String.valueOf(value);
    }

    // Helper methods to get the correct transfer rate based on upgrade level
    public static int getItemRate(Upgrade tier) {
        // Null stands for a pipe with no upgrade; the pipe-block tooltips rely on this by passing
        // null.
        if (tier == null) {
            return PipezSpeedConfigSpec.ITEM_PIPE_BASE_AMOUNT.get();
        }
        // The switch expression has no default, so it compiles only while these five cases cover
        // every Upgrade constant.
        return switch (tier) {
            case BASIC -> PipezSpeedConfigSpec.ITEM_PIPE_BASIC_AMOUNT.get();
            case IMPROVED -> PipezSpeedConfigSpec.ITEM_PIPE_IMPROVED_AMOUNT.get();
            case ADVANCED -> PipezSpeedConfigSpec.ITEM_PIPE_ADVANCED_AMOUNT.get();
            case ULTIMATE -> PipezSpeedConfigSpec.ITEM_PIPE_ULTIMATE_AMOUNT.get();
            case INFINITY -> PipezSpeedConfigSpec.ITEM_PIPE_INFINITY_AMOUNT.get();
        };
    }

    /**
     * The tick interval is kept apart from the amount; the tooltip shows the two together as
     * amount per that many ticks.
     */
    public static int getItemSpeed(Upgrade tier) {
        if (tier == null) {
            return PipezSpeedConfigSpec.ITEM_PIPE_BASE_SPEED.get();
        }
        return switch (tier) {
            case BASIC -> PipezSpeedConfigSpec.ITEM_PIPE_BASIC_SPEED.get();
            case IMPROVED -> PipezSpeedConfigSpec.ITEM_PIPE_IMPROVED_SPEED.get();
            case ADVANCED -> PipezSpeedConfigSpec.ITEM_PIPE_ADVANCED_SPEED.get();
            case ULTIMATE -> PipezSpeedConfigSpec.ITEM_PIPE_ULTIMATE_SPEED.get();
            case INFINITY -> PipezSpeedConfigSpec.ITEM_PIPE_INFINITY_SPEED.get();
        };
    }

    /**
     * Follows the same null-then-tier pattern as the item amount, reading the fluid entries.
     */
    public static int getFluidRate(Upgrade tier) {
        if (tier == null) {
            return PipezSpeedConfigSpec.FLUID_PIPE_BASE_AMOUNT.get();
        }
        return switch (tier) {
            case BASIC -> PipezSpeedConfigSpec.FLUID_PIPE_BASIC_AMOUNT.get();
            case IMPROVED -> PipezSpeedConfigSpec.FLUID_PIPE_IMPROVED_AMOUNT.get();
            case ADVANCED -> PipezSpeedConfigSpec.FLUID_PIPE_ADVANCED_AMOUNT.get();
            case ULTIMATE -> PipezSpeedConfigSpec.FLUID_PIPE_ULTIMATE_AMOUNT.get();
            case INFINITY -> PipezSpeedConfigSpec.FLUID_PIPE_INFINITY_AMOUNT.get();
        };
    }

    /**
     * Same pattern again, reading the energy entries that the tooltip labels FE/t.
     */
    public static int getEnergyRate(Upgrade tier) {
        if (tier == null) {
            return PipezSpeedConfigSpec.ENERGY_PIPE_BASE_AMOUNT.get();
        }
        return switch (tier) {
            case BASIC -> PipezSpeedConfigSpec.ENERGY_PIPE_BASIC_AMOUNT.get();
            case IMPROVED -> PipezSpeedConfigSpec.ENERGY_PIPE_IMPROVED_AMOUNT.get();
            case ADVANCED -> PipezSpeedConfigSpec.ENERGY_PIPE_ADVANCED_AMOUNT.get();
            case ULTIMATE -> PipezSpeedConfigSpec.ENERGY_PIPE_ULTIMATE_AMOUNT.get();
            case INFINITY -> PipezSpeedConfigSpec.ENERGY_PIPE_INFINITY_AMOUNT.get();
        };
    }

    /**
     * Same pattern for the gas entries, which the tooltip shows in mB/t like fluids.
     */
    public static int getGasRate(Upgrade tier) {
        if (tier == null) {
            return PipezSpeedConfigSpec.GAS_PIPE_BASE_AMOUNT.get();
        }
        return switch (tier) {
            case BASIC -> PipezSpeedConfigSpec.GAS_PIPE_BASIC_AMOUNT.get();
            case IMPROVED -> PipezSpeedConfigSpec.GAS_PIPE_IMPROVED_AMOUNT.get();
            case ADVANCED -> PipezSpeedConfigSpec.GAS_PIPE_ADVANCED_AMOUNT.get();
            case ULTIMATE -> PipezSpeedConfigSpec.GAS_PIPE_ULTIMATE_AMOUNT.get();
            case INFINITY -> PipezSpeedConfigSpec.GAS_PIPE_INFINITY_AMOUNT.get();
        };
    }
}
