/*
 * Adjusts class_3222 in two places. In method_14203, it wraps the class_1928.method_8355 rule
 * lookup so the answer is also true when oldPlayer was in a challenge world. In method_5652, a
 * player in a challenge world whose challenge the MythicChallengesComponent no longer holds has
 * the written Dimension, Pos and playerGameType replaced to point at the overworld spawn. If that
 * lookup throws, the written NBT is left as it is.
 */
package garbevan.prominentbase.mixin.entity;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.authlib.GameProfile;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;
import garbevan.prominentbase.mythicchallenge.MythicChallengesComponent;

import net.minecraft.class_1657;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerEntityMixin extends class_1657 {
    @Shadow @Final public MinecraftServer field_13995;

    private ServerPlayerEntityMixin(class_1937 world, class_2338 pos, float yaw, GameProfile gameProfile) { super(world, pos, yaw, gameProfile); }

    /**
     * oldPlayer is captured from method_14203's own arguments. The original rule value is still
     * computed and OR-ed with the challenge-world check, so a true rule never turns false.
     */
    @WrapOperation(method = "method_14203", at=@At(value = "INVOKE", target = "Lnet/minecraft/class_1928;method_8355(Lnet/minecraft/class_1928$class_4313;)Z"))
    private boolean prominentbase$keepInventoryOnRespawn(class_1928 instance, class_1928.class_4313<class_1928.class_4310> key, Operation<Boolean> original, class_3222 oldPlayer) {
        return original.call(instance, key) || MythicChallenge.isChallengeWorld(oldPlayer.method_37908());
    }

    /**
     * TAIL runs after method_5652 has written its own keys, so the puts below replace those
     * entries.
     */
    @Inject(method = "method_5652", at = @At("TAIL"))
    private void prominentbase$writeCustomDataToNbt(class_2487 nbt, CallbackInfo info){
        class_3222 player = (class_3222) (Object) this;
        if (!MythicChallenge.isChallengeWorld(player.method_37908())) {
            return;
        }

        class_5321<class_1937> dim = player.method_37908().method_27983();
        class_2960 worldId = dim.method_29177();

        try {
            MythicChallengesComponent component = MythicChallengesComponent.KEY.get(this.method_7327());
            // A non-null challenge for the world's uuid means the component still knows it, so the
            // saved data is kept unchanged.
            if (component.getChallenge(MythicChallenge.uuidFromWorld(player.method_37908())) != null) {
                return;
            }
        } catch (Throwable e) {
            ProminentBase.LOGGER.error("Could not resolve challenge for world {}, leaving player {} data untouched", worldId, this.method_5667(), e);
            return;
        }

        ProminentBase.LOGGER.info("Player {} saved in stale challenge world {}, parking at overworld spawn", this.method_5667(), worldId);
        nbt.method_10582("Dimension", "minecraft:overworld");

        // The spawn position comes from field_13995.method_30002().method_43126() and is offset to
        // the block's horizontal centre and one block up. For example, spawn (10, 64, -3) gives
        // Pos [10.5, 65.0, -2.5].
        class_2338 spawn = this.field_13995.method_30002().method_43126();
        class_2499 pos = new class_2499();
        pos.add(class_2489.method_23241(spawn.method_10263() + 0.5));
        pos.add(class_2489.method_23241(spawn.method_10264() + 1.0));
        pos.add(class_2489.method_23241(spawn.method_10260() + 0.5));
        nbt.method_10566("Pos", pos);
        // playerGameType is overwritten with class_1934.field_9215's method_8379 value, whatever
        // mode was written before.
        nbt.method_10569("playerGameType", class_1934.field_9215.method_8379());
    }
}
