// Stand-in for owo-lib's BaseOwoHandledScreen (not the real class).
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.container.FlowLayout;
import io.wispforest.owo.ui.core.OwoUIAdapter;
import io.wispforest.owo.ui.core.OwoUIDrawContext;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Drawing goes into a fresh owo context whose recorded entries are then copied into the screen's
 * context, so nothing is actually rendered as it would be with owo-lib.
 */
public abstract class BaseOwoHandledScreen<R extends FlowLayout, S extends class_1703> extends class_465<S> {
    protected OwoUIAdapter<R> uiAdapter;

    protected BaseOwoHandledScreen(S handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    protected abstract OwoUIAdapter<R> createAdapter();

    protected abstract void build(R rootComponent);

    @Override
    protected void method_25426() {
        super.method_25426();
        uiAdapter = createAdapter();
        build(uiAdapter.rootComponent);
        uiAdapter.inflateAndMount();
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        OwoUIDrawContext owoContext = new OwoUIDrawContext();
        uiAdapter.render(owoContext, mouseX, mouseY, delta);
        context.drawn.addAll(owoContext.drawn);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return uiAdapter.mouseClicked(mouseX, mouseY, button) || super.method_25402(mouseX, mouseY, button);
    }
}
