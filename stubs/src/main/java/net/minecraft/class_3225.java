// Stand-in for Minecraft's ServerPlayerInteractionManager (not the real class).
package net.minecraft;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /** Using the held stack on a block: any block takes the use, air passes it on. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        return world.method_8320(hitResult.method_17777()).method_26215() ? class_1269.field_5811 : class_1269.field_5812;
    }
}
