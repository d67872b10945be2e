/*
 * Gives each player a tracked Long entry that holds the world time at which Vaazkar's Flames was
 * last lit, and exposes it through VaazkarFlameHolder. The key is created once for class_1657
 * through class_2945.method_12791. The injection at the end of method_5693 registers the entry
 * with VaazkarFlames.UNLIT, and the getter and setter then read and write that same entry, so they
 * depend on that registration having run first.
 */
package garbevan.prominent.mixin.items;

import garbevan.prominent.spells.vaazkar.VaazkarFlameHolder;
import garbevan.prominent.spells.vaazkar.VaazkarFlames;

import net.minecraft.class_1657;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Stores the world time at which the player last lit Vaazkar's Flames in the
 * player's tracked entity data.
 */
@Mixin(class_1657.class)
public abstract class VaazkarFlamesTrackerMixin implements VaazkarFlameHolder {

    @Unique
    private static final class_2940<Long> PROMINENT$FLAMES_LIT_AT = class_2945.method_12791(class_1657.class, class_2943.field_39965);

    @Inject(method = "method_5693", at = @At("TAIL"))
    private void prominent$trackFlamesLitAt(CallbackInfo callbackInfo) {
        ((class_1657) (Object) this).method_5841().method_12784(PROMINENT$FLAMES_LIT_AT, VaazkarFlames.UNLIT);
    }

    @Override
    public long prominent$getFlamesLitAt() {
        // Returns VaazkarFlames.UNLIT (-1) until a time has been set.
        return ((class_1657) (Object) this).method_5841().method_12789(PROMINENT$FLAMES_LIT_AT);
    }

    @Override
    public void prominent$setFlamesLitAt(long worldTime) {
        ((class_1657) (Object) this).method_5841().method_12778(PROMINENT$FLAMES_LIT_AT, worldTime);
    }
}
