// Stand-in for Minecraft's DataTracker (not the real class): an entity's values by tracked-data id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static int nextId;
    private final class_1297 trackedEntity;
    private final Map<Integer, Object> entries = new HashMap<>();

    public class_2945(class_1297 trackedEntity) {
        this.trackedEntity = trackedEntity;
    }

    /**
     * Ids come from one counter shared by all entity classes here, whereas Minecraft numbers them
     * per entity class, continuing from its superclass.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12784(class_2940<T> key, T value) {
        if (entries.putIfAbsent(key.method_12713(), value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.method_12713() + "!");
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) entries.get(key.method_12713());
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        entries.put(key.method_12713(), value);
    }
}
