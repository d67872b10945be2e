// Stand-in for owo-lib's OwoUIAdapter (not the real class): lays out, draws and clicks the tree.
package io.wispforest.owo.ui.core;

import io.wispforest.owo.ui.container.FlowLayout;

import java.util.function.BiFunction;

import net.minecraft.class_437;

/**
 * Rendering only updates hover state and draws the tree, with no tooltips, which owo-lib draws for
 * the hovered component.
 */
public class OwoUIAdapter<R extends FlowLayout> {
    public final R rootComponent;
    private final class_437 screen;

    private OwoUIAdapter(class_437 screen, R rootComponent) {
        this.screen = screen;
        this.rootComponent = rootComponent;
    }

    public static <R extends FlowLayout> OwoUIAdapter<R> create(class_437 screen, BiFunction<Sizing, Sizing, R> rootComponentMaker) {
        return new OwoUIAdapter<>(screen, rootComponentMaker.apply(Sizing.fill(100), Sizing.fill(100)));
    }

    public void inflateAndMount() {
        rootComponent.inflate(screen.field_22789, screen.field_22790);
        rootComponent.mount(0, 0);
    }

    public void render(OwoUIDrawContext context, int mouseX, int mouseY, float delta) {
        rootComponent.update(mouseX, mouseY);
        rootComponent.draw(context, mouseX, mouseY, delta, delta);
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return rootComponent.isInBoundingBox(mouseX, mouseY) && rootComponent.onMouseDown(mouseX, mouseY, button);
    }
}
