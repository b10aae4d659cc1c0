package com.ixrerio.mixin;

import com.ixrerio.PipezSpeedConfigManager;
import com.ixrerio.PipezSpeedConfigSpec;

import de.maxhenkel.pipez.Upgrade;
import de.maxhenkel.pipez.blocks.tileentity.types.ItemPipeType;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for ItemPipeType to override only the rate, speed, and tooltip text formatting with our custom implementation.
 */
@Mixin(value = ItemPipeType.class, remap = false)
public abstract class ItemPipeTypeMixin {

    /**
     * Override getRate to return our custom rate.
     */
    @Inject(method = "getRate(Lde/maxhenkel/pipez/Upgrade;)I", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetRate(Upgrade upgrade, CallbackInfoReturnable<Integer> cir) {
        // A return value at HEAD cancels getRate, so the original item rate is never used. With
        // require = 0, a missing target is skipped.
        cir.setReturnValue(PipezSpeedConfigManager.getItemRate(upgrade));
    }

    /**
     * Override getSpeed to return our custom speed.
     */
    @Inject(method = "getSpeed(Lde/maxhenkel/pipez/Upgrade;)I", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetSpeed(Upgrade upgrade, CallbackInfoReturnable<Integer> cir) {
        // Speed is overridden separately from rate, and the tooltip reads both values.
        cir.setReturnValue(PipezSpeedConfigManager.getItemSpeed(upgrade));
    }

    /**
     * Override getTransferText to add comma formatting if enabled.
     */
    @Inject(method = "getTransferText(Lde/maxhenkel/pipez/Upgrade;)Lnet/minecraft/network/chat/Component;", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void onGetTransferText(Upgrade upgrade, CallbackInfoReturnable<Component> cir) {
        if (PipezSpeedConfigSpec.FORMAT_NUMBERS_WITH_COMMAS.get()) {
            // Only the rate gets formatted into a string.
            String rate = PipezSpeedConfigManager.formatNumber(PipezSpeedConfigManager.getItemRate(upgrade));
            // Speed is passed as a plain int, so it never gets commas.
            int speed = PipezSpeedConfigManager.getItemSpeed(upgrade);
            // The argument order is rate then speed, and it must match the placeholders of the
            // translation key.
            cir.setReturnValue(Component.translatable("tooltip.pipez.rate.item", rate, speed));
        }
        // If comma formatting is disabled, let the original implementation run.
    }
}
