/*
 * Wraps the third call (ordinal 2) to method_47489 in class_7923's static initializer, so the
 * registry it builds gets the default id "bedrock" and an initializer returning
 * class_2246.field_9987, whatever the vanilla call passed.
 */
package garbevan.prominentbase.mixin.world;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7922;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Because the target is a static initializer, this wrap runs once, when class_7923 is first
 * initialized.
 */
@Mixin(class_7923.class)
public class RegistriesMixin {

	/**
     * Registers the block registry with bedrock as its default entry.
     */

    @WrapOperation(
            method = "<clinit>",
            at = @At(
                    value = "INVOKE", ordinal = 2,
                    target = "Lnet/minecraft/class_7923;method_47489(Lnet/minecraft/class_5321;Ljava/lang/String;Lnet/minecraft/class_7923$class_6889;)Lnet/minecraft/class_7922;"
            )
    )
    private static class_7922<class_2248> prominentbase$registerBlocks(
			class_5321<? extends class_2378<class_2248>> key, String defaultId, class_7923.class_6889<class_2248> initializer, 
			Operation<class_7922<class_2248>> original) {
        // Key passes through unchanged; defaultId and initializer are discarded, and the cast
        // gives the lambda its class_6889 type.
        return original.call(key, "bedrock", (class_7923.class_6889<class_2248>) (registry -> class_2246.field_9987));
    }
}
