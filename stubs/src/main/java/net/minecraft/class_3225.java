// Stand-in for Minecraft's ServerPlayerInteractionManager (not the real class).
package net.minecraft;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    private class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() {
        return gameMode;
    }

    public boolean method_30118(class_1934 mode) {
        if (mode == gameMode) return false;
        gameMode = mode;
        return true;
    }

    /** Using the held stack on a block: the item's use comes first, then any block takes the use, air passes it on. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        if (!stack.method_7960()) {
            class_1269 used = stack.method_7909().method_7884(new class_1838(world, player, hand, stack, hitResult));
            if (used != class_1269.field_5811) return used;
        }
        return world.method_8320(hitResult.method_17777()).method_26215() ? class_1269.field_5811 : class_1269.field_5812;
    }
}
