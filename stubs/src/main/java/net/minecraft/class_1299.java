// Stand-in for Minecraft's EntityType (not the real class).
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    /** The wither: the one vanilla mob of the stand-in game (the mythic bosses name it). */
    public static final class_1299<class_1308> field_6119 = class_2378.method_10230(class_7923.field_41177, new class_2960("wither"), new class_1299<>((type, world) -> new class_1308(type, world) {}));
    private final BiFunction<class_1299<T>, class_1937, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory) {
        this.factory = factory;
    }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    public T method_5883(class_1937 world) {
        return factory.apply(this, world);
    }
}
