// Stand-in for Minecraft's EntityAttributeInstance (not the real class): a base value and modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 type;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();
    private double base;

    public class_1324(class_1320 type) {
        this.type = type;
        this.base = type.method_6169();
    }

    public void method_6192(double base) {
        this.base = base;
    }

    /**
     * Minecraft throws when a modifier with this UUID is already applied; this stub replaces it.
     */
    public void method_26837(class_1322 modifier) {
        modifiers.put(modifier.method_6189(), modifier);
    }

    public double method_6194() {
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
        double total = value;
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6330) total += value * m.method_6186();
        for (class_1322 m : modifiers.values()) if (m.method_6182() == class_1322.class_1323.field_6331) total *= 1 + m.method_6186();
        return type.method_6165(total);
    }
}
