package com.ixrerio.mixin;

import com.ixrerio.PipezSpeedConfigManager;
import com.ixrerio.PipezSpeedConfigSpec;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.GasPipeType;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for GasPipeType to override rate and text formatting with our custom implementation.
 */
@Mixin(value = GasPipeType.class, remap = false)
@Pseudo
public abstract class GasPipeTypeMixin {

    /**
     * Override getRate to return our custom rate.
     */
    @Inject(method = "getRate(Lde/maxhenkel/pipez/Upgrade;)I", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetRate(Upgrade upgrade, CallbackInfoReturnable<Integer> cir) {
        // @Pseudo lets this mixin load even when GasPipeType is absent. A return value at HEAD
        // cancels getRate, so the original gas rate never runs.
        cir.setReturnValue(PipezSpeedConfigManager.getGasRate(upgrade));
    }

    /**
     * Override getTransferText to add comma formatting if enabled.
     */
    @Inject(method = "getTransferText(Lde/maxhenkel/pipez/Upgrade;)Lnet/minecraft/network/chat/Component;", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetTransferText(Upgrade upgrade, CallbackInfoReturnable<Component> cir) {
        // The config flag is checked on each call, not stored.
        if (PipezSpeedConfigSpec.FORMAT_NUMBERS_WITH_COMMAS.get()) {
            // This is the same rate source as onGetRate, so the tooltip matches the applied rate.
            String rate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getGasRate(upgrade));
            cir.setReturnValue(Component.translatable("tooltip.pipez.rate.gas", rate));
        }
        // If comma formatting is disabled, let the original implementation run.
    }
}
