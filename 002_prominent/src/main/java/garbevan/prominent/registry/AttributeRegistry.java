/*
 * Holds one attribute constant and registers it under the key prominent:artifact_phase when
 * register is called during mod initialization.
 */
package garbevan.prominent.registry;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class AttributeRegistry {

    /** Which ability phase the holder's artifact is in, 0 to 3. */
    public static final class_1320 ARTIFACT_PHASE = new class_1329("attribute.name.prominent.artifact_phase", 0, 0, 3);

    private AttributeRegistry() {
    }

    public static void register() {
        class_2378.method_10230(class_7923.field_41190, new class_2960("prominent", "artifact_phase"), ARTIFACT_PHASE);
    }
}
