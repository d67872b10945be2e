/*
 * Blocks use of a block through method_14262 of class_3225 when the targeted block's method_9539()
 * returns the crystalline flower key and the server player's talent level is below 65, and tells
 * the player why. Other blocks, and players at level 65 or higher, pass through to the original
 * method unchanged.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.util.TalentTree;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_3225.class)
public class InteractionManagerMixin {
    @Inject(method = "method_14262", at = @At("HEAD"), cancellable = true)
    public void interactBlock(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult, CallbackInfoReturnable<class_1269> cir) {
        class_2680 block = world.method_8320(hitResult.method_17777());
        // An empty state (method_26215) returns early, so the original method runs as usual.
        if (block.method_26215())
			return;
        
        if (block.method_26204().method_9539().equals("block.the_bumblezone.crystalline_flower")) {
            // Level 64 is refused and level 65 is allowed.
            if (TalentTree.getServerPlayerLevel(player) < 65) {
                player.method_7353(class_2561.method_43470("You do not meet the required player level to use this flower (65)").method_10862(class_2583.field_24360.method_10977(class_124.field_1061)), true);
                // Setting a return value on a cancellable callback cancels the original method, so
                // the block is never used and the caller receives class_1269.field_5814.
                cir.setReturnValue(class_1269.field_5814);
            }
        }
    }
}
