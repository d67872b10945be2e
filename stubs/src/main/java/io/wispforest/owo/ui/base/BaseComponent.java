// Stand-in for owo-lib's BaseComponent (not the real class): size, place, hover and tooltip.
package io.wispforest.owo.ui.base;

import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.util.EventSource;

import java.util.List;

import net.minecraft.class_2561;

/**
 * Content size defaults to 0 here, whereas owo-lib throws for a component that cannot size to its
 * content; inflate also sets width and height straight from the sizings, with no margins or
 * limits.
 */
public abstract class BaseComponent {
    protected int x, y, width, height;
    protected boolean hovered;
    protected Positioning positioning = Positioning.layout();
    protected Sizing horizontalSizing = Sizing.content(), verticalSizing = Sizing.content();
    protected List<class_2561> tooltip;
    private final EventSource<Runnable> mouseEnter = new EventSource<>(), mouseLeave = new EventSource<>();

    public abstract void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta);

    public BaseComponent positioning(Positioning positioning) {
        this.positioning = positioning;
        return this;
    }

    public Positioning positioning() {
        return positioning;
    }

    public BaseComponent sizing(Sizing horizontalSizing, Sizing verticalSizing) {
        this.horizontalSizing = horizontalSizing;
        this.verticalSizing = verticalSizing;
        return this;
    }

    public BaseComponent tooltip(List<class_2561> tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public List<class_2561> tooltip() {
        return tooltip;
    }

    public EventSource<Runnable> mouseEnter() {
        return mouseEnter;
    }

    public EventSource<Runnable> mouseLeave() {
        return mouseLeave;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    protected int contentWidth() {
        return 0;
    }

    protected int contentHeight() {
        return 0;
    }

    public void inflate(int spaceWidth, int spaceHeight) {
        width = horizontalSizing.inflate(spaceWidth, contentWidth());
        height = verticalSizing.inflate(spaceHeight, contentHeight());
    }

    public void mount(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean isInBoundingBox(double x, double y) {
        return x >= this.x && x < this.x + width && y >= this.y && y < this.y + height;
    }

    /** Fires mouseEnter or mouseLeave when the mouse crosses the bounds. */
    public void update(int mouseX, int mouseY) {
        boolean now = isInBoundingBox(mouseX, mouseY);
        if (now != hovered) (now ? mouseEnter : mouseLeave).listeners.forEach(Runnable::run);
        hovered = now;
    }

    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        return false;
    }
}
