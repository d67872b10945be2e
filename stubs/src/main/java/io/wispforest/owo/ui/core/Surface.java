// Stand-in for owo-lib's Surface (not the real class): nothing is drawn.
package io.wispforest.owo.ui.core;

import io.wispforest.owo.ui.container.FlowLayout;

public interface Surface {
    Surface VANILLA_TRANSLUCENT = (context, component) -> {
    };

    void draw(OwoUIDrawContext context, FlowLayout component);
}
