package garbevan.prominentbase.emi;

import dev.emi.emi.api.widget.WidgetHolder;

import garbevan.prominentbase.ProminentBase;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Small info icon with a text tooltip, used by the EMI recipe displays
 * to attach explanatory text to non-obvious recipe fields.
 */
public final class InfoIcon {
    private static final class_2960 TEXTURE = ProminentBase.id("textures/gui/info.png");

    public static void add(WidgetHolder widgets, int x, int y, class_2561 tooltip) {
        widgets.addTexture(TEXTURE, x, y, 16, 16, 0, 0, 16, 16, 16, 16);
        // The tooltip area matches the 16x16 icon, so hovering anywhere on the icon shows the
        // single line of text.
        widgets.addTooltipText(List.of(tooltip), x, y, 16, 16);
    }

    private InfoIcon() {
    }
}
