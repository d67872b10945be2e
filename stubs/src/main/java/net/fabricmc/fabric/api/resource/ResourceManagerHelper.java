// Stand-in for Fabric API's ResourceManagerHelper (not the real API): keeps the reload listeners
// of each resource type and runs them when the host reloads that type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        listeners.add(listener);
    }

    public List<IdentifiableResourceReloadListener> listeners() {
        return listeners;
    }

    /** What the host runs on a resource reload of this type. */
    public void reload(class_3300 manager) {
        listeners.forEach(l -> ((SimpleSynchronousResourceReloadListener) l).method_14491(manager));
    }
}
