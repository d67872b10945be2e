// Stand-in for Minecraft's TrackedDataHandlerRegistry (not the real class).
package net.minecraft;

public class class_2943 {
    public static final class_2941<Long> field_39965 = new class_2941<>() {
    };
}
