// Stand-in for Minecraft's Registry (not the real class): values by id, in registration order.
// Tags are read from data/<namespace>/tags/<registry>s/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /**
     * A repeated id silently replaces the earlier value in this stub, whereas Minecraft refuses to
     * register a duplicate key.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> entries = new LinkedHashSet<>();
        byId.forEach((id, value) -> entries.add(new AbstractMap.SimpleEntry<>(class_5321.method_29179(key, id), value)));
        return entries;
    }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> entryKey) {
        return Optional.ofNullable(byId.get(entryKey.method_29177())).map(v -> new class_6880.class_6883<>(entryKey, v));
    }

    /**
     * The tag file is read again on each call and each entry is looked up as a plain id, so a "#"
     * reference to another tag is not expanded, unlike Minecraft, which resolves nested tags.
     */
    public Iterable<class_6880<T>> method_40286(class_6862<T> tag) {
        List<class_6880<T>> entries = new ArrayList<>();
        String file = "data/" + tag.id().method_12836() + "/tags/" + key.method_29177().method_12832() + "s/" + tag.id().method_12832() + ".json";
        try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
            if (in == null) return entries;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")
                    .forEach(v -> method_40264(class_5321.method_29179(key, new class_2960(v.getAsString()))).ifPresent(entries::add));
        } catch (IOException e) {
            throw new IllegalStateException("Could not read tag " + file, e);
        }
        return entries;
    }

    public boolean isIn(T value, class_6862<T> tag) {
        for (class_6880<T> entry : method_40286(tag)) {
            if (entry.comp_349() == value) return true;
        }
        return false;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
