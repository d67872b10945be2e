// Stand-in for Minecraft's Style (not the real class): a color and an underline flag.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public record class_2583(@Nullable Integer color, @Nullable Boolean underlined) {
    public static final class_2583 field_24360 = new class_2583(null, null);

    public class_2583 method_10977(class_124 formatting) {
        return new class_2583(formatting.color, underlined);
    }

    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, underlined);
    }

    public class_2583 method_30938(Boolean underline) {
        return new class_2583(color, underline);
    }
}
