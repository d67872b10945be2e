/*
 * Lets MythicAffixController veto class_1308.method_5980. At HEAD, if the world has a controller
 * and shouldBlockTargeting returns true for this mob and the target, the call is cancelled and
 * nothing in method_5980 runs.
 */
package garbevan.prominentbase.mixin.entity;

import garbevan.prominentbase.mythicchallenge.affix.MythicAffixController;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public abstract class AffixTargetingMixin {
	@Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
	private void prominentbase$blockChallengeMobTargeting(@Nullable class_1309 target, CallbackInfo ci) {
		class_1308 self = (class_1308) (Object) this;
		MythicAffixController controller = MythicAffixController.forWorld(self.method_37908());
		if (controller != null && controller.shouldBlockTargeting(self, target)) {
			ci.cancel();
		}
	}
}
