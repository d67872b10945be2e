// Stand-in for Minecraft's Blocks (not the real class).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", false);
    public static final class_2248 field_9987 = register("bedrock", true);
    public static final class_2248 field_10164 = register("lava", false);
    public static final class_2248 field_10499 = register("barrier", true);

    private class_2246() {
    }

    private static class_2248 register(String id, boolean solid) {
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), new class_2248(solid));
    }
}
