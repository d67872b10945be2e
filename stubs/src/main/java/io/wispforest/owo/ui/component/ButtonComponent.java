// Stand-in for owo-lib's ButtonComponent (not the real class): a click runs onPress.
package io.wispforest.owo.ui.component;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.OwoUIDrawContext;

import java.util.function.Consumer;

import net.minecraft.class_2561;

/**
 * Any mouse button presses it and nothing is drawn, whereas owo-lib's button answers only the left
 * button and draws itself with its renderer.
 */
public class ButtonComponent extends BaseComponent {
    public final class_2561 message;
    private final Consumer<ButtonComponent> onPress;
    protected Renderer renderer;

    protected ButtonComponent(class_2561 message, Consumer<ButtonComponent> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public ButtonComponent renderer(Renderer renderer) {
        this.renderer = renderer;
        return this;
    }

    public void onPress() {
        onPress.accept(this);
    }

    @Override
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        onPress();
        return true;
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
    }

    public interface Renderer {
        static Renderer flat(int color, int hoveredColor, int disabledColor) {
            return new Renderer() {
            };
        }
    }
}
