// Stand-in for the host (the Pipez mod): the upgrade item of one tier.
package de.maxhenkel.pipez.items;

import de.maxhenkel.pipez.Upgrade;
import net.minecraft.world.item.Item;

public class UpgradeItem extends Item {
    private final Upgrade tier;

    public UpgradeItem(Upgrade tier) {
        this.tier = tier;
    }

    public Upgrade getTier() {
        return tier;
    }
}
