// Stand-in for Minecraft's Registries (not the real class). The initializers are kept, not run:
// the stand-in game fills the registries as its classes load.
package net.minecraft;

public final class class_7923 {
    public static final class_7922<class_1792> field_41178 = method_47489(class_7924.field_41197, "air", registry -> class_1802.field_8162);
    public static final class_7922<class_1299<?>> field_41177 = method_47489(class_5321.method_29180(new class_2960("entity_type")), "pig", registry -> null);
    public static final class_7922<class_2248> field_41175 = method_47489(class_7924.field_41254, "air", registry -> class_2246.field_10124);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_5321.method_29180(new class_2960("mob_effect")));
    public static final class_2378<class_2960> field_41183 = new class_2378<>(class_5321.method_29180(new class_2960("custom_stat")));
    public static final class_2378<class_1320> field_41190 = new class_2378<>(class_5321.method_29180(new class_2960("attribute")));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_5321.method_29180(new class_2960("block_entity_type")));
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_5321.method_29180(new class_2960("menu")));
    static {
        // Like the game's bootstrap, vanilla blocks and items are registered before any mod reads ids.
        java.util.Objects.hash(class_2246.field_10124, class_1802.field_8162);
    }

    private class_7923() {
    }

    /** Builds a defaulted registry. */
    public interface class_6889<T> {
        T run(class_2378<T> registry);
    }

    private static <T> class_7922<T> method_47489(class_5321<? extends class_2378<T>> key, String defaultId, class_6889<T> initializer) {
        return new class_7922<>(key, defaultId);
    }
}
