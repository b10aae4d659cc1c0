// Stand-in for the host (the Pipez mod): the fluid pipe type, with placeholder values of its own
// that differ from the mod's defaults.
package de.maxhenkel.pipez.blocks.tileentity.types;

import de.maxhenkel.pipez.Upgrade;
import net.minecraft.network.chat.Component;

public class FluidPipeType {
    public int getRate(Upgrade upgrade) {
        return upgrade == null ? 7 : 7 * (upgrade.ordinal() + 2);
    }

    public Component getTransferText(Upgrade upgrade) {
        return Component.translatable("tooltip.pipez.rate.fluid", getRate(upgrade));
    }
}
