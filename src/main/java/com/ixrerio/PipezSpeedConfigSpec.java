/*
 * Declares the mod's configuration schema. A static initializer walks one shared
 * ModConfigSpec.Builder through nested sections, defining one bounded integer per pipe type and
 * upgrade tier plus three boolean display switches, and then freezes the tree into SPEC. Item
 * pipes get an amount and a tick delay per tier; fluid, energy and gas pipes get only a per-tick
 * amount. The order of the push, define and pop calls fixes every key path in the generated file,
 * so the block must run top to bottom exactly as written.
 */
package com.ixrerio;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Holds only static state, and every handle is assigned exactly once in the static block, so the
 * first use of the class runs that block and builds SPEC.
 */
public class PipezSpeedConfigSpec {

    /**
     * One mutable builder is shared by every definition below; it tracks the current section path,
     * which is why each push is matched by a pop before the next sibling section starts.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Assigned last, from BUILDER.build(), so it contains exactly the entries defined before that
     * call.
     */
    public static final ModConfigSpec SPEC;

    // ==================== Item Pipe ====================
    public static final ModConfigSpec.IntValue ITEM_PIPE_BASE_AMOUNT;
    /**
     * Item tiers come in amount and speed pairs; speed is a delay in ticks, so a larger value
     * means slower transfers.
     */
    public static final ModConfigSpec.IntValue ITEM_PIPE_BASE_SPEED;
    public static final ModConfigSpec.IntValue ITEM_PIPE_BASIC_AMOUNT;
    public static final ModConfigSpec.IntValue ITEM_PIPE_BASIC_SPEED;
    public static final ModConfigSpec.IntValue ITEM_PIPE_IMPROVED_AMOUNT;
    public static final ModConfigSpec.IntValue ITEM_PIPE_IMPROVED_SPEED;
    public static final ModConfigSpec.IntValue ITEM_PIPE_ADVANCED_AMOUNT;
    public static final ModConfigSpec.IntValue ITEM_PIPE_ADVANCED_SPEED;
    public static final ModConfigSpec.IntValue ITEM_PIPE_ULTIMATE_AMOUNT;
    public static final ModConfigSpec.IntValue ITEM_PIPE_ULTIMATE_SPEED;
    public static final ModConfigSpec.IntValue ITEM_PIPE_INFINITY_AMOUNT;
    public static final ModConfigSpec.IntValue ITEM_PIPE_INFINITY_SPEED;

    // ==================== Fluid Pipe (mB/tick) ====================
    public static final ModConfigSpec.IntValue FLUID_PIPE_BASE_AMOUNT;
    public static final ModConfigSpec.IntValue FLUID_PIPE_BASIC_AMOUNT;
    public static final ModConfigSpec.IntValue FLUID_PIPE_IMPROVED_AMOUNT;
    public static final ModConfigSpec.IntValue FLUID_PIPE_ADVANCED_AMOUNT;
    public static final ModConfigSpec.IntValue FLUID_PIPE_ULTIMATE_AMOUNT;
    public static final ModConfigSpec.IntValue FLUID_PIPE_INFINITY_AMOUNT;

    // ==================== Energy Pipe (FE/tick) ====================
    public static final ModConfigSpec.IntValue ENERGY_PIPE_BASE_AMOUNT;
    public static final ModConfigSpec.IntValue ENERGY_PIPE_BASIC_AMOUNT;
    public static final ModConfigSpec.IntValue ENERGY_PIPE_IMPROVED_AMOUNT;
    public static final ModConfigSpec.IntValue ENERGY_PIPE_ADVANCED_AMOUNT;
    public static final ModConfigSpec.IntValue ENERGY_PIPE_ULTIMATE_AMOUNT;
    public static final ModConfigSpec.IntValue ENERGY_PIPE_INFINITY_AMOUNT;

    // ==================== Gas Pipe (mB/tick) ====================
    public static final ModConfigSpec.IntValue GAS_PIPE_BASE_AMOUNT;
    public static final ModConfigSpec.IntValue GAS_PIPE_BASIC_AMOUNT;
    public static final ModConfigSpec.IntValue GAS_PIPE_IMPROVED_AMOUNT;
    public static final ModConfigSpec.IntValue GAS_PIPE_ADVANCED_AMOUNT;
    public static final ModConfigSpec.IntValue GAS_PIPE_ULTIMATE_AMOUNT;
    public static final ModConfigSpec.IntValue GAS_PIPE_INFINITY_AMOUNT;

    // ==================== Visuals ====================
    public static final ModConfigSpec.BooleanValue FORMAT_NUMBERS_WITH_COMMAS;
    public static final ModConfigSpec.BooleanValue SHOW_UPGRADE_ITEM_TOOLTIPS;
    public static final ModConfigSpec.BooleanValue SHOW_PIPE_BLOCK_TOOLTIPS;

    static {
        // The builder keeps a pending comment until the next push or define, so this banner ends
        // up attached to the item_pipe section that follows rather than standing on its own.
        BUILDER.comment("==================================================================",
                "Pipez Speed Config",
                "Globally configure transfer amounts and speeds for all Pipez upgrade tiers!",
                "Changes are applied to pipe ticking, extraction GUIs, Jade overlays, and tooltips.",
                "==================================================================");

        // ==================== Item Pipe ====================
        BUILDER.push("item_pipe");
        // Also held as pending, so it is consumed by the push("base") call below and appears above
        // the base subsection.
        BUILDER.comment("Item Pipe transfer rates: amount (items per transfer) and speed (delay in ticks, 20 ticks = 1 sec)");

        // Item tiers are nested one level deeper than the other pipe types, which gives paths such
        // as item_pipe.base.amount and item_pipe.base.speed.
        BUILDER.push("base");
        // Amounts accept 1 up to Integer.MAX_VALUE, so a value of 0 or a negative value in the
        // file falls outside the range and fails the spec's validation.
        ITEM_PIPE_BASE_AMOUNT = BUILDER
                .comment("Amount of items transferred per operation without any upgrade (default: 4)")
                .defineInRange("amount", 4, 1, Integer.MAX_VALUE);
        // Speed is bounded from 1 to 72000 ticks; at 20 ticks per second, the upper limit is 3600
        // seconds, or one hour. With the defaults, an unupgraded pipe moves 4 items every 20
        // ticks, which is 4 items per second.
        ITEM_PIPE_BASE_SPEED = BUILDER
                .comment("Ticks between transfers without any upgrade (default: 20)")
                .defineInRange("speed", 20, 1, 72000);
        // Closes base so the next push starts a sibling section under item_pipe. Dropping a pop
        // would nest the later tiers inside this one and change their keys.
        BUILDER.pop();

        // Every tier reuses the key names amount and speed; they don't clash because each pair
        // lives in its own pushed section.
        BUILDER.push("basic_upgrade");
        ITEM_PIPE_BASIC_AMOUNT = BUILDER
                .comment("Amount of items transferred with Basic Upgrade (default: 8)")
                .defineInRange("amount", 8, 1, Integer.MAX_VALUE);
        ITEM_PIPE_BASIC_SPEED = BUILDER
                .comment("Ticks between transfers with Basic Upgrade (default: 15)")
                .defineInRange("speed", 15, 1, 72000);
        BUILDER.pop();

        BUILDER.push("improved_upgrade");
        ITEM_PIPE_IMPROVED_AMOUNT = BUILDER
                .comment("Amount of items transferred with Improved Upgrade (default: 16)")
                .defineInRange("amount", 16, 1, Integer.MAX_VALUE);
        ITEM_PIPE_IMPROVED_SPEED = BUILDER
                .comment("Ticks between transfers with Improved Upgrade (default: 10)")
                .defineInRange("speed", 10, 1, 72000);
        BUILDER.pop();

        BUILDER.push("advanced_upgrade");
        ITEM_PIPE_ADVANCED_AMOUNT = BUILDER
                .comment("Amount of items transferred with Advanced Upgrade (default: 32)")
                .defineInRange("amount", 32, 1, Integer.MAX_VALUE);
        ITEM_PIPE_ADVANCED_SPEED = BUILDER
                .comment("Ticks between transfers with Advanced Upgrade (default: 5)")
                .defineInRange("speed", 5, 1, 72000);
        BUILDER.pop();

        BUILDER.push("ultimate_upgrade");
        ITEM_PIPE_ULTIMATE_AMOUNT = BUILDER
                .comment("Amount of items transferred with Ultimate Upgrade (default: 64)")
                .defineInRange("amount", 64, 1, Integer.MAX_VALUE);
        // At the lowest allowed delay of 1 tick, the Ultimate default of 64 items comes to 64 × 20
        // = 1280 items per second.
        ITEM_PIPE_ULTIMATE_SPEED = BUILDER
                .comment("Ticks between transfers with Ultimate Upgrade (default: 1)")
                .defineInRange("speed", 1, 1, 72000);
        BUILDER.pop();

        BUILDER.push("infinity_upgrade");
        // The default equals the range maximum, 2147483647, so any int arithmetic that adds to or
        // scales this value overflows.
        ITEM_PIPE_INFINITY_AMOUNT = BUILDER
                .comment("Amount of items transferred with Infinity Upgrade (default: 2147483647)")
                .defineInRange("amount", Integer.MAX_VALUE, 1, Integer.MAX_VALUE);
        ITEM_PIPE_INFINITY_SPEED = BUILDER
                .comment("Ticks between transfers with Infinity Upgrade (default: 1)")
                .defineInRange("speed", 1, 1, 72000);
        BUILDER.pop();

        // Leaves item_pipe and returns to the root before the next pipe type is pushed.
        BUILDER.pop();

        // ==================== Fluid Pipe ====================
        BUILDER.push("fluid_pipe");
        BUILDER.comment("Fluid Pipe transfer rates: amount in mB transferred per tick");

        // Fluid tiers sit flat in one section, so the tier is part of the key name, for example
        // fluid_pipe.improved_amount with a default of 500. Fluid, energy and gas pipes have no
        // speed entry at all.
        FLUID_PIPE_BASE_AMOUNT = BUILDER
                .comment("mB transferred per tick without any upgrade (default: 50)")
                .defineInRange("base_amount", 50, 1, Integer.MAX_VALUE);
        FLUID_PIPE_BASIC_AMOUNT = BUILDER
                .comment("mB transferred per tick with Basic Upgrade (default: 100)")
                .defineInRange("basic_amount", 100, 1, Integer.MAX_VALUE);
        FLUID_PIPE_IMPROVED_AMOUNT = BUILDER
                .comment("mB transferred per tick with Improved Upgrade (default: 500)")
                .defineInRange("improved_amount", 500, 1, Integer.MAX_VALUE);
        FLUID_PIPE_ADVANCED_AMOUNT = BUILDER
                .comment("mB transferred per tick with Advanced Upgrade (default: 2000)")
                .defineInRange("advanced_amount", 2000, 1, Integer.MAX_VALUE);
        FLUID_PIPE_ULTIMATE_AMOUNT = BUILDER
                .comment("mB transferred per tick with Ultimate Upgrade (default: 10000)")
                .defineInRange("ultimate_amount", 10000, 1, Integer.MAX_VALUE);
        FLUID_PIPE_INFINITY_AMOUNT = BUILDER
                .comment("mB transferred per tick with Infinity Upgrade (default: 2147483647)")
                .defineInRange("infinity_amount", Integer.MAX_VALUE, 1, Integer.MAX_VALUE);

        // Back at the root; the energy section below is a sibling of fluid_pipe, not a child of
        // it.
        BUILDER.pop();

        // ==================== Energy Pipe ====================
        BUILDER.push("energy_pipe");
        BUILDER.comment("Energy Pipe transfer rates: amount in FE transferred per tick");

        // Energy defaults grow by a factor of four or eight per tier: 256, then 1024 (×4), 8192
        // (×8), 32768 (×4) and 131072 (×4).
        ENERGY_PIPE_BASE_AMOUNT = BUILDER
                .comment("FE transferred per tick without any upgrade (default: 256)")
                .defineInRange("base_amount", 256, 1, Integer.MAX_VALUE);
        ENERGY_PIPE_BASIC_AMOUNT = BUILDER
                .comment("FE transferred per tick with Basic Upgrade (default: 1024)")
                .defineInRange("basic_amount", 1024, 1, Integer.MAX_VALUE);
        ENERGY_PIPE_IMPROVED_AMOUNT = BUILDER
                .comment("FE transferred per tick with Improved Upgrade (default: 8192)")
                .defineInRange("improved_amount", 8192, 1, Integer.MAX_VALUE);
        ENERGY_PIPE_ADVANCED_AMOUNT = BUILDER
                .comment("FE transferred per tick with Advanced Upgrade (default: 32768)")
                .defineInRange("advanced_amount", 32768, 1, Integer.MAX_VALUE);
        ENERGY_PIPE_ULTIMATE_AMOUNT = BUILDER
                .comment("FE transferred per tick with Ultimate Upgrade (default: 131072)")
                .defineInRange("ultimate_amount", 131072, 1, Integer.MAX_VALUE);
        ENERGY_PIPE_INFINITY_AMOUNT = BUILDER
                .comment("FE transferred per tick with Infinity Upgrade (default: 2147483647)")
                .defineInRange("infinity_amount", Integer.MAX_VALUE, 1, Integer.MAX_VALUE);

        BUILDER.pop();

        // ==================== Gas Pipe ====================
        BUILDER.push("gas_pipe");
        BUILDER.comment("Gas Pipe (Mekanism) transfer rates: amount in mB transferred per tick");

        // Gas uses the same flat layout as fluids but in its own gas_pipe section with its own
        // keys, so editing one never changes the other.
        GAS_PIPE_BASE_AMOUNT = BUILDER
                .comment("mB gas transferred per tick without any upgrade (default: 200)")
                .defineInRange("base_amount", 200, 1, Integer.MAX_VALUE);
        GAS_PIPE_BASIC_AMOUNT = BUILDER
                .comment("mB gas transferred per tick with Basic Upgrade (default: 400)")
                .defineInRange("basic_amount", 400, 1, Integer.MAX_VALUE);
        GAS_PIPE_IMPROVED_AMOUNT = BUILDER
                .comment("mB gas transferred per tick with Improved Upgrade (default: 2000)")
                .defineInRange("improved_amount", 2000, 1, Integer.MAX_VALUE);
        GAS_PIPE_ADVANCED_AMOUNT = BUILDER
                .comment("mB gas transferred per tick with Advanced Upgrade (default: 8000)")
                .defineInRange("advanced_amount", 8000, 1, Integer.MAX_VALUE);
        GAS_PIPE_ULTIMATE_AMOUNT = BUILDER
                .comment("mB gas transferred per tick with Ultimate Upgrade (default: 40000)")
                .defineInRange("ultimate_amount", 40000, 1, Integer.MAX_VALUE);
        GAS_PIPE_INFINITY_AMOUNT = BUILDER
                .comment("mB gas transferred per tick with Infinity Upgrade (default: 2147483647)")
                .defineInRange("infinity_amount", Integer.MAX_VALUE, 1, Integer.MAX_VALUE);

        BUILDER.pop();

        // ==================== Visuals & Tooltips ====================
        BUILDER.push("visuals_and_tooltips");
        // The define call, with no range, creates plain boolean entries; all three in this section
        // default to true.
        FORMAT_NUMBERS_WITH_COMMAS = BUILDER
                .comment("Format large transfer numbers with commas (e.g. 131,072 instead of 131072) in Jade and tooltips (default: true)")
                .define("format_numbers_with_commas", true);
        SHOW_UPGRADE_ITEM_TOOLTIPS = BUILDER
                .comment("Display transfer rates directly on Pipez Upgrade items (Basic, Improved, Advanced, Ultimate, Infinity) in inventory / JEI (default: true)")
                .define("show_upgrade_item_tooltips", true);
        SHOW_PIPE_BLOCK_TOOLTIPS = BUILDER
                .comment("Display base transfer rates on Pipe items in inventory / JEI (default: true)")
                .define("show_pipe_block_tooltips", true);
        BUILDER.pop();

        // Must stay after the final pop so that the builder is back at the root; any definition
        // placed after this call is not part of SPEC.
        SPEC = BUILDER.build();
    }
}
