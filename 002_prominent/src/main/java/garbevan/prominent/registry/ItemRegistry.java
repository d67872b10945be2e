/*
 * Creates and registers the three items in static field initializers, so registration happens when
 * the class is first loaded; the empty register method gives onInitialize a call that forces that
 * load at a fixed point. Both artifacts receive the same value through method_7895.
 */
package garbevan.prominent.registry;

import garbevan.prominent.item.artifacts.Apophis;
import garbevan.prominent.item.artifacts.Vaazkar;

import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ItemRegistry {

    /** Artifact weapons hit like netherite. */
    private static final class_1832 ARTIFACT_MATERIAL = () -> 4.0f;

    /**
     * Static initializers run top to bottom; ARTIFACT_MATERIAL must stay above this line, since
     * naming it before its declaration would be an illegal forward reference.
     */
    public static final class_1792 ENCASED_REMNANT = register("encased_remnant", new class_1792(new class_1792.class_1793()));
    public static final class_1792 APOPHIS = register("apophis", new Apophis(ARTIFACT_MATERIAL, new class_1792.class_1793().method_7895(2031)));
    public static final class_1792 VAAZKAR = register("vaazkar", new Vaazkar(new class_1792.class_1793().method_7895(2031)));

    private ItemRegistry() {
    }

    /** Loading the class registers the items. */
    public static void register() {
    }

    /**
     * Returns the item it registers, which lets each field be created and registered in one
     * expression.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("prominent", name), item);
    }
}
