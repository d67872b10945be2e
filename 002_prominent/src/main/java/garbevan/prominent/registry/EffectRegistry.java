/*
 * Holds one status effect and registers it under prominent:cooling_flames_passive; the empty
 * braces make the instance an anonymous subclass rather than a direct instance of class_1291.
 */
package garbevan.prominent.registry;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_7923;

public final class EffectRegistry {

    /** Blocks Vaazkar's flames while it lasts. */
    public static final class_1291 COOLING_FLAMES_PASSIVE = new class_1291(class_4081.field_18273, 0xE35F36) {
    };

    private EffectRegistry() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41174, new class_2960("prominent", "cooling_flames_passive"), COOLING_FLAMES_PASSIVE);
    }
}
