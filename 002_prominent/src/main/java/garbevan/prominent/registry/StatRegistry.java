/*
 * Registers two stat keys under the prominent namespace, each key serving both as the registry
 * name and as the registered value; register is called once from mod initialization.
 */
package garbevan.prominent.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Custom stats counted per artifact. */
public final class StatRegistry {

    public static final class_2960 HCK_APOPHIS = new class_2960("prominent", "hck_apophis");
    public static final class_2960 HCK_VAAZKAR = new class_2960("prominent", "hck_vaazkar");

    private StatRegistry() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41183, HCK_APOPHIS, HCK_APOPHIS);
        class_2378.method_10230(class_7923.field_41183, HCK_VAAZKAR, HCK_VAAZKAR);
    }
}
