package com.ixrerio.mixin;

import com.ixrerio.PipezSpeedConfigManager;
import com.ixrerio.PipezSpeedConfigSpec;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.FluidPipeType;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for FluidPipeType to override only the rate and tooltip text formatting with our custom implementation.
 */
@Mixin(value = FluidPipeType.class, remap = false)
public abstract class FluidPipeTypeMixin {

    /**
     * Override getRate to return our custom rate.
     */
    @Inject(method = "getRate(Lde/maxhenkel/pipez/Upgrade;)I", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetRate(Upgrade upgrade, CallbackInfoReturnable<Integer> cir) {
        // A return value at HEAD cancels getRate, so the original fluid rate is never computed.
        // With require = 0, the pipe keeps its own rate if the method is absent.
        cir.setReturnValue(PipezSpeedConfigManager.getFluidRate(upgrade));
    }

    /**
     * Override getTransferText to add comma formatting if enabled.
     */
    @Inject(method = "getTransferText(Lde/maxhenkel/pipez/Upgrade;)Lnet/minecraft/network/chat/Component;", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetTransferText(Upgrade upgrade, CallbackInfoReturnable<Component> cir) {
        // The config flag is checked on each call, not cached.
        if (PipezSpeedConfigSpec.FORMAT_NUMBERS_WITH_COMMAS.get()) {
            // The tooltip takes the same rate that onGetRate returns, so both agree.
            String rate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getFluidRate(upgrade));
            cir.setReturnValue(Component.translatable("tooltip.pipez.rate.fluid", rate));
        }
        // If comma formatting is disabled, let the original implementation run.
    }
}
