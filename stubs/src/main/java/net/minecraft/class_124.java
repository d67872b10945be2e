// Stand-in for Minecraft's Formatting (not the real class).
package net.minecraft;

public enum class_124 {
    field_1063(0x555555), field_1080(0xAAAAAA), field_1061(0xFF5555), field_1065(0xFFFF55), field_1068(0xFFFFFF);

    public final int color;

    class_124(int color) {
        this.color = color;
    }
}
