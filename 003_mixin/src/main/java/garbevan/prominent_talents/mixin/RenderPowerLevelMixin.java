/*
 * Draws the same power-level badge on class_490 as PowerLevelMixin, at the same position and with
 * the same config gate and colors, but reads the number from ItemLevel.getClientPowerLevel(),
 * which takes no player argument. The text is drawn four times in CONFIG.COLOR_OUTLINE, each
 * offset by one pixel, then once in the color that ItemLevel.getColorInt gives for the value.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.ProminentTalents;
import garbevan.prominent_talents.util.ItemLevel;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class RenderPowerLevelMixin extends class_485<class_1723> {
	public RenderPowerLevelMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }

    private static final class_2960 ITEMLEVEL_BACKGROUND = new class_2960("prominent_talents", "textures/gui/itemlevel.png");

	/**
	 * Injected at the head and never cancelled, so the badge is drawn before the original method
	 * does its own drawing.
	 */
	@Inject(method = "method_2389", at = @At("HEAD"), cancellable = true)	
	protected void prominent_talents$drawBackground(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo info) {
		if (this.field_22787.field_1724 == null || this.field_22787.field_1772 == null || !ProminentTalents.CONFIG.enable_powerlevel_display)
			return;

        int pwlvl = ItemLevel.getClientPowerLevel();
        int color = ItemLevel.getColorInt(pwlvl);

        String powerLevel = String.valueOf(pwlvl);

		// Example: 0 and 9 are drawn at field_2776 + 151, 10 at + 148 and 999 at + 145, while 1000
		// stays at + 142.
		int textposX = this.field_2776 + 142;
        int textposY = this.field_2800 - 9;

		// Zero is shifted here too, so it stays centered like any one-digit value.
		if (pwlvl >= 0 && pwlvl < 10) 
			textposX += 9;
		else if (pwlvl > 9 && pwlvl < 100) 
			textposX += 6; 
		else if (pwlvl > 99 && pwlvl < 1000) 
			textposX += 3;

		context.method_25290(ITEMLEVEL_BACKGROUND, this.field_2776 + 135, this.field_2800 - 19, 0, 0, 38, 22, 38, 22);

        context.method_51433(this.field_22787.field_1772, powerLevel, textposX + 1, textposY, ProminentTalents.CONFIG.COLOR_OUTLINE, false);
        context.method_51433(this.field_22787.field_1772, powerLevel, textposX - 1, textposY, ProminentTalents.CONFIG.COLOR_OUTLINE, false);
        context.method_51433(this.field_22787.field_1772, powerLevel, textposX, textposY + 1, ProminentTalents.CONFIG.COLOR_OUTLINE, false);
        context.method_51433(this.field_22787.field_1772, powerLevel, textposX, textposY - 1, ProminentTalents.CONFIG.COLOR_OUTLINE, false);
        // Drawn last so it covers the centre of the outline copies.
        context.method_51433(this.field_22787.field_1772, powerLevel, textposX, textposY, color, false);
	}
}
