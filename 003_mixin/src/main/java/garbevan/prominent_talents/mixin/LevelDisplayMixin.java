/*
 * Adds the player's talent level to the class_490 screen. A badge with the number is drawn before
 * the screen's own method_2389 runs. After method_25394 finishes, a tooltip for the level
 * indicator item appears when the mouse is over that badge. The badge rectangle is computed from
 * field_2776 and field_2800 in both the drawing code and the hover test, so moving one means
 * moving the other.
 */
package garbevan.prominent_talents.mixin;

import garbevan.prominent_talents.registry.ItemRegistry;
import garbevan.prominent_talents.util.TalentTree;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_485;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class LevelDisplayMixin extends class_485<class_1723> {
	public LevelDisplayMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }
    private static final class_2960 LEVEL_BACKGROUND = new class_2960("prominent_talents", "textures/gui/level.png");
	/**
	 * One stack per screen instance, created with the screen and passed to method_51446 on every
	 * frame rather than built anew each render.
	 */
	@Unique public class_1799 levelTooltipStack = new class_1799(ItemRegistry.LEVEL_STAT_INDICATOR);

	@Inject(method = "method_2389", at = @At("HEAD"), cancellable = true)	
	protected void prominent$drawLevelIndicator(class_332 context, float delta, int mouseX, int mouseY, CallbackInfo info) {
		if (this.field_22787.field_1724 == null || this.field_22787.field_1772 == null)
			return;

		int color = 15436852;
		int level = TalentTree.getClientLevel();
		
		// Example: level 7 is drawn at field_2776 + 18, 42 at + 15 and 350 at + 12; 0, negative
		// values and 1000 or more stay at + 9.
		int textposX = this.field_2776 + 9;
        int textposY = this.field_2800 - 9;

		// Shift shorter numbers right so they stay centered on the background
		if (level > 0 && level < 10) 
			textposX += 9;
		else if (level > 9 && level < 100) 
			textposX += 6;
		else if (level > 99 && level < 1000) 
			textposX += 3;

		// Draws the whole 38 by 22 texture with its top-left corner at field_2776 + 2, field_2800
		// - 20, behind the text.
		context.method_25290(LEVEL_BACKGROUND, this.field_2776 + 2, this.field_2800 - 20, 0, 0, 38, 22, 38, 22);

		// Black outline drawn in four directions, then the colored text on top
        context.method_51433(this.field_22787.field_1772, String.valueOf(level), textposX + 1, textposY, 0, false);
        context.method_51433(this.field_22787.field_1772, String.valueOf(level), textposX - 1, textposY, 0, false);
        context.method_51433(this.field_22787.field_1772, String.valueOf(level), textposX, textposY + 1, 0, false);
        context.method_51433(this.field_22787.field_1772, String.valueOf(level), textposX, textposY - 1, 0, false);
        // Drawn last so the colored number covers the centre and only the one-pixel border from
        // the four black copies shows.
        context.method_51433(this.field_22787.field_1772, String.valueOf(level), textposX, textposY, color, false);
	}
	
	@Inject(method = "method_25394", at = @At("TAIL"))	
	protected void prominent$renderLevelTooltip(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		if (this.field_22787.field_1724 == null || this.field_22787.field_1772 == null)
			return;
			
			if (prominent$isHoveringLevelIndicator(mouseX, mouseY)) {
				context.method_51446(this.field_22793, levelTooltipStack, mouseX, mouseY);
			}
	}

	@Unique
	private boolean prominent$isHoveringLevelIndicator(int mouseX, int mouseY) {
		// The inclusive bounds run from field_2776 + 2 to + 40 and from field_2800 - 20 to + 2,
		// which covers the 38 by 22 badge plus one extra pixel on the right and bottom edges.
		return mouseX >= field_2776 + 2 && mouseX <= field_2776 + 40 && mouseY >= field_2800 - 20 && mouseY <= field_2800 + 2;
	}
}
