// Stand-in for Minecraft's BiomeKeys (not the real class).
package net.minecraft;

public final class class_1972 {
    public static final class_5321<class_1959> field_9473 = class_5321.method_29179(class_7924.field_41236, new class_2960("the_void"));
}
