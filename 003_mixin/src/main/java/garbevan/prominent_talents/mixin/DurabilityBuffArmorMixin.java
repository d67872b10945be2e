/*
 * Shrinks the int amount passed into method_7970 of class_1799 before the method body uses it, but
 * only for stacks whose item is a class_1738.
 */
package garbevan.prominent_talents.mixin;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(net.minecraft.class_1799.class)
public class DurabilityBuffArmorMixin {
    // Armor takes a twentieth of the durability damage, but always at least 1.
    @ModifyVariable(method = "method_7970", at = @At("HEAD"), ordinal = 0)
    private int prominent_talents$modifyDamageAmount(int amount) {
        class_1799 stack = (class_1799)(Object)this;

        if(stack.method_7909() instanceof net.minecraft.class_1738) {
			// Integer division rounds down: 45 becomes 2, 20 to 39 become 1, and 0 to 19 reach 0
			// and are then raised to 1.
			amount /= 20;

			if(amount == 0)
				amount = 1;
		}

        return amount;
    }
}
