// Stand-in for the host (the Pipez mod): the item pipe type, with placeholder values of its own
// that differ from the mod's defaults.
package de.maxhenkel.pipez.blocks.tileentity.types;

import de.maxhenkel.pipez.Upgrade;
import net.minecraft.network.chat.Component;

public class ItemPipeType {
    public int getRate(Upgrade upgrade) {
        return upgrade == null ? 3 : 3 * (upgrade.ordinal() + 2);
    }

    public int getSpeed(Upgrade upgrade) {
        return upgrade == null ? 30 : 25 - 5 * upgrade.ordinal();
    }

    public Component getTransferText(Upgrade upgrade) {
        return Component.translatable("tooltip.pipez.rate.item", getRate(upgrade), getSpeed(upgrade));
    }
}
