// Stand-in for owo-lib's FlowLayout (not the real class): children in a row or column, the
// positioned ones at their place.
package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.base.BaseComponent;
import io.wispforest.owo.ui.core.HorizontalAlignment;
import io.wispforest.owo.ui.core.OwoUIDrawContext;
import io.wispforest.owo.ui.core.Positioning;
import io.wispforest.owo.ui.core.Sizing;
import io.wispforest.owo.ui.core.Surface;
import io.wispforest.owo.ui.core.VerticalAlignment;

import java.util.ArrayList;
import java.util.List;

/**
 * The surface is stored but never drawn, allowOverflow is ignored and there is no padding or gap,
 * unlike owo-lib; only layout-positioned children count toward content size and the flow.
 */
public class FlowLayout extends BaseComponent {
    protected final List<BaseComponent> children = new ArrayList<>();
    protected final Algorithm algorithm;
    protected HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    protected VerticalAlignment verticalAlignment = VerticalAlignment.TOP;
    protected Surface surface;

    protected FlowLayout(Sizing horizontalSizing, Sizing verticalSizing, Algorithm algorithm) {
        this.algorithm = algorithm;
        sizing(horizontalSizing, verticalSizing);
    }

    public enum Algorithm {
        HORIZONTAL, VERTICAL
    }

    public FlowLayout child(BaseComponent child) {
        children.add(child);
        return this;
    }

    public List<BaseComponent> children() {
        return children;
    }

    public FlowLayout alignment(HorizontalAlignment horizontal, VerticalAlignment vertical) {
        this.horizontalAlignment = horizontal;
        this.verticalAlignment = vertical;
        return this;
    }

    public FlowLayout surface(Surface surface) {
        this.surface = surface;
        return this;
    }

    public FlowLayout allowOverflow(boolean allowOverflow) {
        return this;
    }

    private int extent(boolean horizontal) {
        int sum = 0, max = 0;
        for (BaseComponent c : children) {
            if (c.positioning().type() != 'l') continue;
            int size = horizontal ? c.width() : c.height();
            sum += size;
            max = Math.max(max, size);
        }
        return (algorithm == Algorithm.HORIZONTAL) == horizontal ? sum : max;
    }

    @Override
    protected int contentWidth() {
        return extent(true);
    }

    @Override
    protected int contentHeight() {
        return extent(false);
    }

    @Override
    public void inflate(int spaceWidth, int spaceHeight) {
        children.forEach(c -> c.inflate(spaceWidth, spaceHeight));
        super.inflate(spaceWidth, spaceHeight);
    }

    @Override
    public void mount(int x, int y) {
        super.mount(x, y);
        boolean horizontal = algorithm == Algorithm.HORIZONTAL;
        int cx = x + horizontalAlignment.align(horizontal ? contentWidth() : 0, width);
        int cy = y + verticalAlignment.align(horizontal ? 0 : contentHeight(), height);
        for (BaseComponent c : children) {
            Positioning p = c.positioning();
            if (p.type() == 'a') {
                c.mount(x + p.x(), y + p.y());
            } else if (p.type() == 'r') {
                c.mount(x + (width - c.width()) * p.x() / 100, y + (height - c.height()) * p.y() / 100);
            } else if (horizontal) {
                c.mount(cx, y + verticalAlignment.align(c.height(), height));
                cx += c.width();
            } else {
                c.mount(x + horizontalAlignment.align(c.width(), width), cy);
                cy += c.height();
            }
        }
    }

    @Override
    public void update(int mouseX, int mouseY) {
        super.update(mouseX, mouseY);
        children.forEach(c -> c.update(mouseX, mouseY));
    }

    @Override
    public void draw(OwoUIDrawContext context, int mouseX, int mouseY, float partialTicks, float delta) {
        children.forEach(c -> c.draw(context, mouseX, mouseY, partialTicks, delta));
    }

    @Override
    public boolean onMouseDown(double mouseX, double mouseY, int button) {
        for (int i = children.size() - 1; i >= 0; i--) {
            BaseComponent c = children.get(i);
            if (c.isInBoundingBox(mouseX, mouseY) && c.onMouseDown(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
