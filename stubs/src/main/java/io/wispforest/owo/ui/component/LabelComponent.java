// Stand-in for owo-lib's LabelComponent (not the real class).
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.OwoUIDrawContext;

import net.minecraft.class_2561;

/**
 * Width is six pixels a character and height a fixed 9, rather than measured with the font as
 * owo-lib does.
 */
public class LabelComponent extends BaseComponent {
    protected class_2561 text;

    protected LabelComponent(class_2561 text) {
        this.text = text;
    }

    public LabelComponent text(class_2561 text) {
        this.text = text;
        return this;
    }

    public class_2561 text() {
        return text;
    }

    @Override
    protected int contentWidth() {
        return text.getString().length() * 6;
    }

    @Override
    protected int contentHeight() {
        return 9;
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        context.drawText(text, x, y, 1, 0xFFFFFF);
    }
}
