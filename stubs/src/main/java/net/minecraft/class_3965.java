// Stand-in for Minecraft's BlockHitResult (not the real class).
package net.minecraft;

public record class_3965(class_2338 method_17777, class_2350 method_17780) {
    /** A hit on the block's top face. */
    public class_3965(class_2338 pos) {
        this(pos, class_2350.field_11036);
    }
}
