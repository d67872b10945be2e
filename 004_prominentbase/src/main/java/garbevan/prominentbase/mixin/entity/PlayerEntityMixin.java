/*
 * Cancels class_1657.method_16078 at its head whenever MythicChallenge.isChallengeWorld is true
 * for the player's world, so none of that method's body runs there. Elsewhere it runs unchanged.
 */
package garbevan.prominentbase.mixin.entity;

import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {

    private PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Cancelling at HEAD stops method_16078 before its first statement, so it has no partial
     * effects in a challenge world.
     */
    @Inject(method = "method_16078", at = @At("HEAD"), cancellable = true)
    private void prominentbase$preventInventoryDropOnDeath(CallbackInfo ci) {
        if (MythicChallenge.isChallengeWorld(this.method_37908())) {
            ci.cancel();
        }
    }
}
