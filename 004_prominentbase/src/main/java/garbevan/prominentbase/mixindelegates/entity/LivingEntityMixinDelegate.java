package garbevan.prominentbase.mixindelegates.entity;

import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class LivingEntityMixinDelegate {
    private static boolean safeClearing = false;

    /** True when the challenge takes over the player's death (the player lives on). */
    public static boolean interceptDeathInChallenge(class_1657 player) {
        MythicChallenge challenge = MythicChallenge.forWorld(player.method_37908());
        return challenge != null && player instanceof class_3222 serverPlayer
                && challenge.onDeathIntercepted(serverPlayer);
    }

    /** During a running challenge, players can't clear their effects (milk, totems) unless done via safeClearStatusEffects. */
    public static void handleClearStatusEffects(class_1309 entity, CallbackInfoReturnable<Boolean> cir) {
        if (safeClearing || !(entity instanceof class_1657)) return;
        MythicChallenge challenge = MythicChallenge.forWorld(entity.method_37908());
        if (challenge != null && !challenge.data.hasEnded()) cir.setReturnValue(false);
    }

    public static void safeClearStatusEffects(class_3222 player) {
        safeClearing = true;
        try {
            player.method_6012();
        } finally {
            safeClearing = false;
        }
    }
}
