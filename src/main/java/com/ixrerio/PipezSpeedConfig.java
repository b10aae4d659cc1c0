/*
 * Registers a common configuration file of pipe transfer rates and, on the physical client only,
 * appends those rates to item tooltips. The constructor runs once when the mod loads and hands the
 * spec to the container; the nested handler then reads the same spec on every tooltip event. For
 * upgrade items it asks PipezSpeedConfigManager for the rates of that item's tier. For pipe items
 * in the pipez namespace it passes a null tier, which the manager maps to base values. Every
 * number goes through the manager's formatNumber, so one config toggle controls formatting for all
 * lines.
 */
package com.ixrerio;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.items.UpgradeItem;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(PipezSpeedConfig.MOD_ID)
public class PipezSpeedConfig {
    public static final String MOD_ID = "pipez_speed_config";
    public static final String MOD_NAME = "Pipez Speed Config";
    public static final Logger LOGGER = LogManager.getLogger(MOD_NAME);

    /**
     * The loader supplies the container; registering the spec as COMMON under the explicit file
     * name binds every value that the tooltip code and the manager read through .get() to
     * config/pipez_speeds.toml.
     */
    public PipezSpeedConfig(IEventBus bus, ModContainer container) {
        // Register the global mod pack configuration
        container.registerConfig(ModConfig.Type.COMMON, PipezSpeedConfigSpec.SPEC, "pipez_speeds.toml");

        LOGGER.info("{} initialized with global config: config/pipez_speeds.toml", MOD_NAME);
    }

    /**
     * The annotation registers the static handler automatically, and Dist.CLIENT limits that to
     * the physical client, so tooltip building never runs on a dedicated server.
     */
    @EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
    public static class ClientEvents {
        /**
         * Runs each time a tooltip is built for a stack; it only appends lines after whatever the
         * tooltip already holds, in the order the adds appear.
         */
        @SubscribeEvent
        public static void onItemTooltip(ItemTooltipEvent event) {
            ItemStack itemStack = event.getItemStack();
            // An empty stack has nothing to describe, so the handler stops before reading any
            // config value.
            if (itemStack.isEmpty()) {
                return;
            }

            // Show transfer rates on upgrade items if enabled
            if (PipezSpeedConfigSpec.SHOW_UPGRADE_ITEM_TOOLTIPS.get() && itemStack.getItem() instanceof UpgradeItem upgradeItem) {
                // Reached only when the upgrade toggle is on and the item is an UpgradeItem; with
                // the toggle off, upgrade items continue to the pipe check below instead.
                Upgrade tier = upgradeItem.getTier();
                // Without this guard a null tier would reach the getters, which treat null as the
                // no-upgrade case and would show base rates on an upgrade; here it shows nothing.
                if (tier != null) {
                    // Add transfer rate info for this upgrade tier
                    event.getToolTip().add(Component.empty());
                    // The empty component just before this adds a blank spacer line, so the gold
                    // header stands apart from the item's own tooltip lines.
                    event.getToolTip().add(Component.literal("Transfer Rates:").withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));

                    // Item transfer rate
                    String itemRate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getItemRate(tier));
                    // The item line pairs an amount with a tick interval, e.g. an amount of 16 and
                    // a speed of 10 render as "16 / 10t".
                    int itemSpeed = PipezSpeedConfigManager.getItemSpeed(tier);
                    event.getToolTip().add(Component.literal("  • Items: ")
                            .withStyle(ChatFormatting.YELLOW)
                            .append(Component.literal(itemRate + " / " + itemSpeed + "t")
                                    .withStyle(ChatFormatting.WHITE)));

                    // Fluid transfer rate
                    String fluidRate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getFluidRate(tier));
                    event.getToolTip().add(Component.literal("  • Fluids: ")
                            .withStyle(ChatFormatting.AQUA)
                            .append(Component.literal(fluidRate + " mB/t")
                                    .withStyle(ChatFormatting.WHITE)));

                    // Energy transfer rate
                    String energyRate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getEnergyRate(tier));
                    event.getToolTip().add(Component.literal("  • Energy: ")
                            .withStyle(ChatFormatting.RED)
                            .append(Component.literal(energyRate + " FE/t")
                                    .withStyle(ChatFormatting.WHITE)));

                    // Gas transfer rate
                    String gasRate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getGasRate(tier));
                    event.getToolTip().add(Component.literal("  • Gas: ")
                            .withStyle(ChatFormatting.LIGHT_PURPLE)
                            .append(Component.literal(gasRate + " mB/t")
                                    .withStyle(ChatFormatting.WHITE)));
                }
                // Returning even when the tier is null keeps an upgrade item from also receiving
                // pipe base-rate lines.
                return;
            }

            // Show base rates on pipe blocks if enabled
            if (PipezSpeedConfigSpec.SHOW_PIPE_BLOCK_TOOLTIPS.get()) {
                // The registry key is used because pipe items are matched by namespace and path
                // rather than by class.
                ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
                // The namespace check means items from other mods that share a path such as
                // item_pipe get no lines.
                if (itemKey != null && "pipez".equals(itemKey.getNamespace())) {
                    String path = itemKey.getPath();

                    // Paths are compared exactly; any other pipez item falls through every branch
                    // and gets no extra line.
                    if (path.equals("item_pipe")) {
                        event.getToolTip().add(Component.literal("Base Rate: ")
                                .withStyle(ChatFormatting.GRAY)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getItemRate(null)) + " items / " + PipezSpeedConfigManager.getItemSpeed(null) + "t")
                                        .withStyle(ChatFormatting.YELLOW)));
                    } else if (path.equals("fluid_pipe")) {
                        event.getToolTip().add(Component.literal("Base Rate: ")
                                .withStyle(ChatFormatting.GRAY)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getFluidRate(null)) + " mB/t")
                                        .withStyle(ChatFormatting.AQUA)));
                    } else if (path.equals("energy_pipe")) {
                        event.getToolTip().add(Component.literal("Base Rate: ")
                                .withStyle(ChatFormatting.GRAY)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getEnergyRate(null)) + " FE/t")
                                        .withStyle(ChatFormatting.RED)));
                    } else if (path.equals("gas_pipe")) {
                        event.getToolTip().add(Component.literal("Base Rate: ")
                                .withStyle(ChatFormatting.GRAY)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getGasRate(null)) + " mB/t")
                                        .withStyle(ChatFormatting.LIGHT_PURPLE)));
                    } else if (path.equals("universal_pipe")) {
                        // Universal pipes have different rates for each type
                        event.getToolTip().add(Component.literal("Base Rates (No Upgrade):")
                                .withStyle(ChatFormatting.GRAY));
                        // A universal pipe carries all four transfer types, so each is listed with
                        // a null tier, i.e. the base values, using the same layout as the upgrade
                        // tooltip.
                        event.getToolTip().add(Component.literal("  • Items: ")
                                .withStyle(ChatFormatting.YELLOW)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getItemRate(null)) + " / " + PipezSpeedConfigManager.getItemSpeed(null) + "t")
                                        .withStyle(ChatFormatting.WHITE)));
                        event.getToolTip().add(Component.literal("  • Fluids: ")
                                .withStyle(ChatFormatting.AQUA)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getFluidRate(null)) + " mB/t")
                                        .withStyle(ChatFormatting.WHITE)));
                        event.getToolTip().add(Component.literal("  • Energy: ")
                                .withStyle(ChatFormatting.RED)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getEnergyRate(null)) + " FE/t")
                                        .withStyle(ChatFormatting.WHITE)));
                        event.getToolTip().add(Component.literal("  • Gas: ")
                                .withStyle(ChatFormatting.LIGHT_PURPLE)
                                .append(Component.literal(PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getGasRate(null)) + " mB/t")
                                        .withStyle(ChatFormatting.WHITE)));
                    }
                }
            }
        }
    }
}
