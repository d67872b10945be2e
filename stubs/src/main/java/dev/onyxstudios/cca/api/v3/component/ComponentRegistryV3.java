// Stand-in for Cardinal Components' ComponentRegistryV3 (not the real class).
package dev.onyxstudios.cca.api.v3.component;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Component keys by id; the component class argument is ignored, whereas Cardinal Components
 * rejects an id reused with another class.
 */
public final class ComponentRegistryV3 {
    public static final ComponentRegistryV3 INSTANCE = new ComponentRegistryV3();
    private final Map<class_2960, ComponentKey<?>> keys = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <C extends Component> ComponentKey<C> getOrCreate(class_2960 id, Class<C> componentClass) {
        return (ComponentKey<C>) keys.computeIfAbsent(id, ComponentKey::new);
    }

    public synchronized ComponentKey<?> get(class_2960 id) {
        return keys.get(id);
    }
}
