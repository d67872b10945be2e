/*
 * Runs TalentTree.resetClientState() after method_1481 of class_310 finishes, so client-side
 * talent state is cleared each time that method completes.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.util.TalentTree;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_310.class)
public class ClientWorldMixin {
    @Inject(method = "method_1481", at = @At("TAIL"))
    public void prominent_talents$joinWorld(CallbackInfo ci) {
        TalentTree.resetClientState();
    }
}
