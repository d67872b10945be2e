// Stand-in for Minecraft's DimensionTypes (not the real class).
package net.minecraft;

public final class class_7134 {
    public static final class_5321<class_2874> field_37668 = class_5321.method_29179(class_7924.field_41241, new class_2960("the_end"));

    private class_7134() {
    }
}
