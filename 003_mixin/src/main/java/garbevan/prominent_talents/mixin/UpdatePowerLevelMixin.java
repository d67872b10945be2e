/*
 * Counts method_5773 calls on class_746 and stores ItemLevel.calculateClientLevel() in
 * ItemLevel.CLIENTSIDE_LEVEL when the count reaches 38.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.util.ItemLevel;

import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public class UpdatePowerLevelMixin {
    /**
     * A per-instance count added to class_746 that runs from 1 to 200 and then resets to 0, so
     * updates happen on calls 38, 238, 438 and so on.
     */
    int counter = 0;

    // Recalculates the client power level once every 200 ticks
    @Inject(method = "method_5773", at = @At("TAIL"), cancellable = true)
    public void prominent_talents$updatePowerLevel(CallbackInfo ci) {

        counter++;

        if (counter == 38) 
        ItemLevel.CLIENTSIDE_LEVEL = ItemLevel.calculateClientLevel();

        if (counter == 200) 
        counter = 0;

        
    }
}
