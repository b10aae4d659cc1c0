// Stand-in for the host (the Pipez mod): the gas pipe type, with placeholder values of its own
// that differ from the mod's defaults.
package de.maxhenkel.pipez.blocks.tileentity.types;

import de.maxhenkel.pipez.Upgrade;
import net.minecraft.network.chat.Component;

public class GasPipeType {
    public int getRate(Upgrade upgrade) {
        return upgrade == null ? 13 : 13 * (upgrade.ordinal() + 2);
    }

    public Component getTransferText(Upgrade upgrade) {
        return Component.translatable("tooltip.pipez.rate.gas", getRate(upgrade));
    }
}
