// Stand-in for the host (the Pipez mod): registers its pipe items and an upgrade item per tier.
package de.maxhenkel.pipez;

import de.maxhenkel.pipez.items.UpgradeItem;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

import java.util.List;
import java.util.Locale;

public final class PipezItems {
    private PipezItems() {
    }

    public static void register() {
        for (String pipe : List.of("item_pipe", "fluid_pipe", "energy_pipe", "gas_pipe", "universal_pipe")) {
            BuiltInRegistries.ITEM.register(new ResourceLocation("pipez", pipe), new Item());
        }
        for (Upgrade tier : Upgrade.values()) {
            String path = tier.name().toLowerCase(Locale.ROOT) + "_upgrade";
            BuiltInRegistries.ITEM.register(new ResourceLocation("pipez", path), new UpgradeItem(tier));
        }
    }
}
