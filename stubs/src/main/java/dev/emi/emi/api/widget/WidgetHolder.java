// Stand-in for EMI's WidgetHolder (not the real class): keeps the widgets added; toString lists them.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class WidgetHolder {
    public final int width;
    public final int height;
    public final List<Widget> widgets = new ArrayList<>();

    public WidgetHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public <T extends Widget> T add(T widget) {
        widgets.add(widget);
        return widget;
    }

    public TextureWidget addTexture(class_2960 texture, int x, int y, int width, int height, int u, int v, int regionWidth,
            int regionHeight, int textureWidth, int textureHeight) {
        return add(new TextureWidget(texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight));
    }

    public TextureWidget addTexture(EmiTexture texture, int x, int y) {
        return addTexture(texture.texture(), x, y, texture.width(), texture.height(), texture.u(), texture.v(), texture.width(),
                texture.height(), 256, 256);
    }

    /**
     * Colour and shadow are dropped and a plain Widget is returned, whereas EMI returns a
     * TextWidget that draws the text using them.
     */
    public Widget addText(class_2561 text, int x, int y, int color, boolean shadow) {
        return add(new Widget("text \"" + text.getString() + "\" at " + x + "," + y));
    }

    public Widget addTooltipText(List<class_2561> text, int x, int y, int width, int height) {
        return add(new Widget("tooltip " + text.stream().map(class_2561::getString).toList() + " at " + x + "," + y + " " + width + "x" + height));
    }

    public SlotWidget addSlot(EmiIngredient stack, int x, int y) {
        return add(new SlotWidget(stack, x, y));
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        widgets.forEach(w -> out.append("  ").append(w).append('\n'));
        return out.toString();
    }
}
