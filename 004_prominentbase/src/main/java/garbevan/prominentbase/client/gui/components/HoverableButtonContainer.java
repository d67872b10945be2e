/*
 * A flow layout that draws one region of a texture sheet as its background. A selector picks which
 * variant to draw, by default 1 when hovered and 0 otherwise, and a click that no child handles
 * runs the onClick callback.
 */
package garbevan.prominentbase.client.gui.components;

import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Sizing;

import java.util.function.Consumer;
import java.util.function.ToIntFunction;

import net.minecraft.class_2960;

/** A container drawn as a button: texture variant n sits n heights below (u, v). */
public class HoverableButtonContainer extends FlowLayout {
    private final class_2960 texture;
    /**
     * (u, v) is the top-left of variant 0; textureWidth and textureHeight are the full sheet's
     * size for UV scaling.
     */
    private final int u, v, textureWidth, textureHeight;
    /**
     * Replaceable, e.g. to show a pressed or disabled variant as 2.
     */
    private ToIntFunction<HoverableButtonContainer> textureSelector = it -> it.isHovered() ? 1 : 0;
    private Consumer<HoverableButtonContainer> onClick = it -> {};

    public HoverableButtonContainer(Sizing horizontalSizing, Sizing verticalSizing, Algorithm algorithm,
                                    class_2960 texture, int u, int v, int textureWidth, int textureHeight) {
        super(horizontalSizing, verticalSizing, algorithm);
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public void textureSelector(ToIntFunction<HoverableButtonContainer> textureSelector) {
        this.textureSelector = textureSelector;
    }

    public void onClick(Consumer<HoverableButtonContainer> onClick) {
        this.onClick = onClick;
    }

    public boolean isHovered() {
        return hovered;
    }

    @Override
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        // Children get the click first; onClick runs only when none of them handled it, and the
        // container always reports the click as handled.
        if (!super.onMouseDown(mouseX, mouseY, button)) onClick.accept(this);
        return true;
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        // The variant shifts v by whole heights, e.g. v 0, height 20, variant 1 draws from v 20;
        // the background is drawn before the children so they appear on top.
        context.method_25290(texture, x, y, u, v + textureSelector.applyAsInt(this) * height, width, height, textureWidth, textureHeight);
        super.draw(context, mouseX, mouseY, partialTicks, delta);
    }
}
