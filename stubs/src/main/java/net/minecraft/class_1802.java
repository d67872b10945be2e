// Stand-in for Minecraft's Items (not the real class).
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = class_2378.method_10230(class_7923.field_41178, new class_2960("air"), new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8477 = class_2378.method_10230(class_7923.field_41178, new class_2960("diamond"), new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8695 = class_2378.method_10230(class_7923.field_41178, new class_2960("gold_ingot"), new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8620 = class_2378.method_10230(class_7923.field_41178, new class_2960("iron_ingot"), new class_1792(new class_1792.class_1793()));

    private class_1802() {
    }
}
