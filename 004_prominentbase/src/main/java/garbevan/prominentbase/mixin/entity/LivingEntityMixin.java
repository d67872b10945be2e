/*
 * Changes two class_1309 behaviours. Inside method_5643, it wraps the call to method_6095 so that
 * a prominent:tripped_and_fell source never gets that call's success. A false result for an entity
 * passing method_31747 in a challenge world is then handed to
 * LivingEntityMixinDelegate.interceptDeathInChallenge. At the head of method_6012,
 * handleClearStatusEffects receives the callback and may cancel it.
 */
package garbevan.prominentbase.mixin.entity;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import garbevan.prominentbase.mixindelegates.entity.LivingEntityMixinDelegate;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {
    /**
     * Registry key in class_7924.field_42534 for the prominent:tripped_and_fell damage type; each
     * source passing through the wrapper is checked against it.
     */
    @Unique
    private static final class_5321<class_8110> TRIPPED_AND_FELL_DAMAGE =
            class_5321.method_29179(class_7924.field_42534, new class_2960("prominent", "tripped_and_fell"));

    private LivingEntityMixin(class_1299<?> type, class_1937 world) { super(type, world); }

    @WrapOperation(method="method_5643",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1309;method_6095(Lnet/minecraft/class_1282;)Z"))
    private boolean prominentbase$wrapTryUseTotem(class_1309 instance, class_1282 source, Operation<Boolean> original) {
        // Short-circuit order matters. For a tripped_and_fell source, the original method_6095 is
        // never invoked, none of its effects happen, and result is false.
        boolean result = !source.method_49708(TRIPPED_AND_FELL_DAMAGE) && original.call(instance, source);

        // A false result goes to interceptDeathInChallenge only when method_31747 is true and the
        // world is a challenge world, and that call's boolean is returned instead. For example, a
        // tripped_and_fell source always takes this path there, but outside a challenge world it
        // just returns false.
        if (!result && this.method_31747() && MythicChallenge.isChallengeWorld(this.method_37908())) {
            return LivingEntityMixinDelegate.interceptDeathInChallenge((class_1657) (Object) this);
        }

        return result;
    }

    /**
     * cancellable lets handleClearStatusEffects set a return value and skip method_6012's own
     * body.
     */
    @Inject(method="method_6012", at = @At("HEAD"), cancellable = true)
    private void prominentbase$clearStatusEffects(CallbackInfoReturnable<Boolean> cir) {
        LivingEntityMixinDelegate.handleClearStatusEffects((class_1309) (Object) this, cir);
    }
}
