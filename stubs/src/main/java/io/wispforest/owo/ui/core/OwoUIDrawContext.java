// Stand-in for owo-lib's OwoUIDrawContext (not the real class).
package io.wispforest.owo.ui.core;

import net.minecraft.class_2561;
import net.minecraft.class_332;

public class OwoUIDrawContext extends class_332 {
    public void drawText(class_2561 text, int x, int y, float scale, int color) {
        drawn.add("text " + text.getString() + " " + x + "," + y + " #" + Integer.toHexString(color));
    }
}
