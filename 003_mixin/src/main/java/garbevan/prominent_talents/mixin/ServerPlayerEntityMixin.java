/*
 * After each method_5773 call on class_3222, asks TalentTree.shouldProcessServerTick whether this
 * player's talent tree should advance, and only then calls TalentTree.tick with the same player.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.util.TalentTree;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = net.minecraft.class_3222.class)
public class ServerPlayerEntityMixin {
    @Inject(method = "method_5773", at = @At("TAIL"))
    public void prominent_talents$tickTalentTree(CallbackInfo ci) {
        net.minecraft.class_3222 player = ((net.minecraft.class_3222)(Object)this);

        if (!TalentTree.shouldProcessServerTick(player))
            return;

        TalentTree.tick(player);
    }
}
