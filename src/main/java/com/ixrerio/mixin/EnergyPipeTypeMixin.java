package com.ixrerio.mixin;

import com.ixrerio.PipezSpeedConfigManager;
import com.ixrerio.PipezSpeedConfigSpec;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.EnergyPipeType;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for EnergyPipeType to override rate and text formatting with our custom implementation.
 */
@Mixin(value = EnergyPipeType.class, remap = false)
public abstract class EnergyPipeTypeMixin {

    /**
     * Override getRate to return our custom rate.
     */
    @Inject(method = "getRate(Lde/maxhenkel/pipez/Upgrade;)I", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetRate(Upgrade upgrade, CallbackInfoReturnable<Integer> cir) {
        // Setting a return value at HEAD cancels getRate, so the original calculation never runs.
        // With require = 0, a missing target leaves the original rate in place.
        cir.setReturnValue(PipezSpeedConfigManager.getEnergyRate(upgrade));
    }

    /**
     * Override getTransferText to add comma formatting if enabled.
     */
    @Inject(method = "getTransferText(Lde/maxhenkel/pipez/Upgrade;)Lnet/minecraft/network/chat/Component;", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetTransferText(Upgrade upgrade, CallbackInfoReturnable<Component> cir) {
        // The flag is read on every call rather than cached.
        if (PipezSpeedConfigSpec.FORMAT_NUMBERS_WITH_COMMAS.get()) {
            // Uses the same rate source as onGetRate, so the tooltip shows the rate actually
            // applied.
            String rate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getEnergyRate(upgrade));
            cir.setReturnValue(Component.translatable("tooltip.pipez.rate.energy", rate));
        }
        // If comma formatting is disabled, let the original implementation run.
    }
}
