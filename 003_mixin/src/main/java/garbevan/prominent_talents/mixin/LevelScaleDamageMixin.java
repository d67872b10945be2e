/*
 * Multiplies the float damage argument of method_5643 on class_3222 by a factor based on the
 * player's talent level before the method runs. The amount is left unchanged when
 * source.method_5529() is a class_1657 or the player itself.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.util.TalentTree;

import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = net.minecraft.class_3222.class, priority = 1)
public abstract class LevelScaleDamageMixin {
    // Non-player damage scales with the player's level: x1 at level 1, x10 at level 64.
    @ModifyVariable(method = "method_5643", at = @At("HEAD"), argsOnly = true)
    private float prominent_talents$modifyBasedOnLevel(float amount, class_1282 source) {
        class_3222 player = (class_3222)(Object)this;
		if (source.method_5529() != null && (source.method_5529() instanceof class_1657 || source.method_5529() == player)) {
			return amount;
		} else {
			int playerLevel = TalentTree.getServerPlayerLevel(player);
			// Level 8 gives 1 + 7 × 9 / 63 = 2.0. Levels above 64 keep raising the factor, and a
			// null method_5529() also takes this branch.
			float damageMultiplier = 1.0f + ((playerLevel - 1) * 9.0f / 63.0f);
			return amount * damageMultiplier;
		}
    }
}
