// Stand-in for EMI's EmiTexture (not the real class): a region of a texture.
package dev.emi.emi.api.render;

import net.minecraft.class_2960;

public record EmiTexture(class_2960 texture, int u, int v, int width, int height) {
    public static final EmiTexture EMPTY_ARROW = new EmiTexture(new class_2960("emi", "textures/gui/widgets.png"), 44, 0, 24, 17);
}
