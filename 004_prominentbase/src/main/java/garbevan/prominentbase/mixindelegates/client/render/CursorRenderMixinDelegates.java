/*
 * Draws the mod's 16x16 cursor texture at the mouse position, but only while a screen is open and
 * the client option enables it.
 */
package garbevan.prominentbase.mixindelegates.client.render;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.client.ProminentClientOptions;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class CursorRenderMixinDelegates {
    private static final class_2960 CURSOR = ProminentBase.id("textures/gui/cursor.png");

    private CursorRenderMixinDelegates() {
    }

    /** Draws the mod's cursor at the mouse, over the open screen. */
    public static void drawCursor(class_310 client, class_332 context) {
        if (!ProminentClientOptions.customCursor || client.field_1755 == null) return;
        // Mouse coordinates are in window pixels while drawing uses scaled units, so each is
        // divided by the scale; at scale 2, a mouse at x=300 draws at x=150.
        double scale = client.method_22683().method_4495();
        context.method_25290(CURSOR, (int) (client.field_1729.method_1603() / scale), (int) (client.field_1729.method_1604() / scale),
                0, 0, 16, 16, 16, 16);
    }
}
