/*
 * Hooks the start of class_329.method_1753 so that ChallengeBorderVisuals.renderTint runs with the
 * same class_332 context and tickDelta that method_1753 receives.
 */
package garbevan.prominentbase.mixin.client.hud;

import garbevan.prominentbase.client.render.ChallengeBorderVisuals;

import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {
    /**
     * HEAD placement runs the tint call before any of method_1753's own code.
     */
    @Inject(method = "method_1753", at = @At("HEAD"))
    private void prominentbase$renderBorderTint(class_332 context, float tickDelta, CallbackInfo ci) {
        ChallengeBorderVisuals.renderTint(context, tickDelta);
    }
}
