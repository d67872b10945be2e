// Stand-in for Cardinal Components' ComponentKey (not the real class): keeps one component per
// provider, made by the factory registered for the provider's class. The factories come from the
// "cardinal-components" entrypoints, run on first use.
package dev.onyxstudios.cca.api.v3.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.function.Function;

import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ComponentKey<C extends Component> {
    private static boolean initialized;
    private final class_2960 id;
    private final Map<Class<?>, Function<Object, ? extends C>> factories = new LinkedHashMap<>();
    private final Map<Object, C> values = new WeakHashMap<>();

    ComponentKey(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    /** Stand-in plumbing: the factory making this component for providers of the given class. */
    @SuppressWarnings("unchecked")
    public <P> void register(Class<P> providerClass, Function<? super P, ? extends C> factory) {
        factories.put(providerClass, p -> factory.apply((P) p));
    }

    public Optional<C> maybeGet(Object provider) {
        if (provider == null) return Optional.empty();
        synchronized (ComponentKey.class) {
            if (!initialized) {
                initialized = true;
                FabricLoader.getInstance().getEntrypoints("cardinal-components", Object.class).forEach(e -> {
                    if (e instanceof EntityComponentInitializer i) i.registerEntityComponentFactories(new dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry());
                });
            }
        }
        C value = values.get(provider);
        if (value == null) {
            for (var entry : factories.entrySet()) {
                if (entry.getKey().isInstance(provider)) {
                    value = entry.getValue().apply(provider);
                    values.put(provider, value);
                    break;
                }
            }
        }
        return Optional.ofNullable(value);
    }

    public C get(Object provider) {
        return maybeGet(provider).orElseThrow(() -> new NoSuchElementException(id + " is not on " + provider));
    }

    /** Sends the provider's component to the client: the client's copy of that entity reads it. */
    public void sync(Object provider) {
        class_310 client = class_310.method_1551();
        if (!(provider instanceof class_1297 entity) || client == null || !client.plays(entity)) return;
        class_2487 tag = new class_2487();
        get(provider).writeToNbt(tag);
        get(client.field_1724).readFromNbt(tag);
    }
}
