/*
 * Ties ProminentClientOptions to class_315. After method_1636 returns, loadFrom reads the shadowed
 * field_1897 file. After method_1640 returns, appendTo adds to that same file.
 */
package garbevan.prominentbase.mixin.client.option;

import garbevan.prominentbase.client.ProminentClientOptions;

import java.io.File;

import net.minecraft.class_315;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_315.class)
public abstract class GameOptionsMixin {
    @Shadow @Final private File field_1897;

    /**
     * RETURN placement means loadFrom reads the file only after all of method_1636's own code has
     * finished.
     */
    @Inject(method = "method_1636", at = @At("RETURN"))
    private void prominent$loadCustomOptions(CallbackInfo ci) {
        ProminentClientOptions.loadFrom(field_1897);
    }

    /**
     * Running at RETURN places appendTo after all of method_1640's own code.
     */
    @Inject(method = "method_1640", at = @At("RETURN"))
    private void prominent$writeCustomOptions(CallbackInfo ci) {
        ProminentClientOptions.appendTo(field_1897);
    }
}
