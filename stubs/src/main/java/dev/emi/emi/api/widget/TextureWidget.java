// Stand-in for EMI's TextureWidget (not the real class).
package dev.emi.emi.api.widget;

import net.minecraft.class_2960;

public class TextureWidget extends Widget {
    public TextureWidget(class_2960 texture, int x, int y, int width, int height, int u, int v, int regionWidth, int regionHeight,
            int textureWidth, int textureHeight) {
        // Region and texture-size arguments are dropped; EMI draws that region.
        super("texture " + texture + " at " + x + "," + y + " " + width + "x" + height);
    }
}
