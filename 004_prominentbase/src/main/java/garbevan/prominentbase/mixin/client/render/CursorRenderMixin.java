/*
 * Draws a cursor from inside class_757.method_3192 by delegating to
 * CursorRenderMixinDelegates.drawCursor. It passes the shadowed class_310 instance and the
 * class_332 context that method_3192 holds as a local.
 */
package garbevan.prominentbase.mixin.client.render;

import com.llamalad7.mixinextras.sugar.Local;

import garbevan.prominentbase.mixindelegates.client.render.CursorRenderMixinDelegates;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class CursorRenderMixin {

    @Shadow @Final class_310 field_4015;

    @Inject(method = "method_3192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_3695;method_15407()V"))
    private void prominentbase$renderInjectCursor(float tickDelta, long startTime, boolean tick, CallbackInfo ci, @Local class_332 context) {
        CursorRenderMixinDelegates.drawCursor(this.field_4015, context);
    }

}
