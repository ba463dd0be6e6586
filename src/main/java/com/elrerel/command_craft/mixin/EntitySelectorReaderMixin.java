/*
 * Gives the selector reader its own uuidData storage. When build returns, that value is copied
 * onto the built selector, so text read by the uuid option handler reaches
 * EntitySelectorMixin.onGetEntities.
 */
package com.elrerel.command_craft.mixin;

import com.mojang.brigadier.StringReader;
import com.elrerel.command_craft.IUuidData;

import net.minecraft.class_2300;
import net.minecraft.class_2303;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2303.class)
public abstract class EntitySelectorReaderMixin implements IUuidData {
    @Shadow public void method_9900(int limit) {}
    @Shadow public void method_9841(boolean includesNonPlayers) {}
    @Shadow private StringReader field_10860;

    @Unique private String uuidData;

    @Override
    public String getUuidData() {
        return uuidData;
    }
    @Override
    public void setUuidData(String uuidData) {
        this.uuidData = uuidData;
    }

    /**
     * The cast holds because EntitySelectorMixin makes class_2300 implement IUuidData. A null
     * uuidData is copied too, which leaves the selector on its normal path.
     */
    @Inject(method = "build", at = @At("RETURN"), cancellable = true)
    private void onBuild(CallbackInfoReturnable<class_2300> cir) {
        ((IUuidData) cir.getReturnValue()).setUuidData(uuidData);
    }
}
