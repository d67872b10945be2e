package garbevan.prominentbase.emi;

import dev.emi.emi.api.widget.WidgetHolder;

import garbevan.prominentbase.client.gui.CinderTradeScreen;

import net.minecraft.class_2561;

/**
 * Cinder cost icon with its amount, shared between the trade and
 * primordial forge recipe displays. Uses the cinder texture of
 * {@link garbevan.prominentbase.client.gui.CinderTradeScreen}.
 */
public final class CinderCost {
    /** Width contributed to a row when a cinder cost is added. */
    public static final int WIDTH = 18;

    public static void add(WidgetHolder widgets, int cinders, int x, int y) {
        widgets.addTexture(CinderTradeScreen.CINDERS_TEXTURE, x, y, 16, 16, 0, 0, 16, 16, 16, 16);
        // The amount is drawn over the icon's lower right corner, offset 12 and 10 pixels. Callers
        // advance by WIDTH (18), which is the 16 pixel icon plus a 2 pixel gap.
        widgets.addText(class_2561.method_43470(String.valueOf(cinders)), x + 12, y + 10, 0xFFFFFF, true);
    }

    private CinderCost() {
    }
}
