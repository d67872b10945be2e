/*
 * Runs MythicAffixController logic around class_1309.method_5643, which takes a class_1282 source
 * and a float amount and returns a boolean. Each hook looks up the controller for the entity's
 * world and changes nothing when forWorld gives null. At HEAD, the call can be cancelled as
 * friendly fire and the amount can be replaced. At RETURN, onDamageDealt is told about calls that
 * returned true.
 */
package garbevan.prominentbase.mixin.entity;

import garbevan.prominentbase.mythicchallenge.affix.MythicAffixController;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class AffixDamageMixin {
	@Inject(method = "method_5643", at = @At("HEAD"), cancellable = true)
	private void prominentbase$cancelFriendlyAffixDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		MythicAffixController controller = MythicAffixController.forWorld(self.method_37908());
		if (controller != null && controller.isFriendlyFire(self, source)) {
			// Setting the return value cancels method_5643 so none of its body runs, and the
			// caller sees false.
			cir.setReturnValue(false);
		}
	}

	/**
	 * argsOnly on a float targets the amount parameter. The value returned here replaces that
	 * parameter for the rest of method_5643.
	 */
	@ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
	private float prominentbase$scaleAffixDamage(float amount, class_1282 source) {
		class_1309 self = (class_1309) (Object) this;
		MythicAffixController controller = MythicAffixController.forWorld(self.method_37908());
		if (controller == null) {
			return amount;
		}
		return controller.modifyIncomingDamage(self, source, amount);
	}

	@Inject(method = "method_5643", at = @At("RETURN"))
	private void prominentbase$afterAffixDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// Only a true result from method_5643 reaches onDamageDealt; a false one returns early.
		if (!cir.getReturnValue()) {
			return;
		}

		class_1309 self = (class_1309) (Object) this;
		MythicAffixController controller = MythicAffixController.forWorld(self.method_37908());
		if (controller == null) {
			return;
		}

		controller.onDamageDealt(self, source, amount);
	}
}
