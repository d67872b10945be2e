// Stand-in for Minecraft's StatusEffects (not the real class).
package net.minecraft;

public final class class_1294 {
    public static final class_1291 field_5924 = register("regeneration");
    public static final class_1291 field_5898 = register("absorption");
    public static final class_1291 field_5918 = register("fire_resistance");

    private static class_1291 register(String id) {
        // Unlike the game's effects, all of these share one category and color 0.
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), new class_1291(class_4081.field_18271, 0) { });
    }
}
