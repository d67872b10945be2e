// Stand-in for the Fabric loader (not the real loader): reads every fabric.mod.json on the class
// path and answers for the mods it lists. Its start and mixin set-up are in impl.launch.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.metadata.ModMetadata;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, Mod> mods = new LinkedHashMap<>();

    /** One loaded mod: its id, version, entrypoint classes by key, mixin configs and the mods it depends on or suggests. */
    public record Mod(String getId, Version getVersion, Map<String, List<String>> entrypoints, List<String> mixins,
                      Map<String, String> depends)
            implements ModContainer, ModMetadata {
        @Override
        public ModMetadata getMetadata() {
            return this;
        }
    }

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    Map<String, List<String>> entrypoints = new LinkedHashMap<>();
                    if (json.has("entrypoints")) {
                        json.getAsJsonObject("entrypoints").entrySet().forEach(e -> entrypoints.put(e.getKey(), strings(e.getValue())));
                    }
                    Map<String, String> depends = new LinkedHashMap<>();
                    for (String kind : List.of("depends", "suggests")) {
                        if (json.has(kind)) {
                            // A range array of several entries, which the Fabric loader takes as
                            // alternatives, throws here.
                            json.getAsJsonObject(kind).entrySet().forEach(e -> depends.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                    String id = json.get("id").getAsString();
                    // A second fabric.mod.json with the same id replaces the first here, while the
                    // Fabric loader refuses to start with duplicate ids.
                    mods.put(id, new Mod(id, Version.parse(json.get("version").getAsString()), entrypoints,
                            json.has("mixins") ? strings(json.get("mixins")) : List.of(), depends));
                }
            }
        } catch (IOException | VersionParsingException e) {
            throw new IllegalStateException("Could not read the mods' fabric.mod.json", e);
        }
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        array.getAsJsonArray().forEach(e -> out.add(e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString()));
        return out;
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(mods.get(id));
    }

    public boolean isModLoaded(String id) {
        return mods.containsKey(id);
    }

    public Collection<Mod> getAllMods() {
        return mods.values();
    }

    public EnvType getEnvironmentType() {
        // Fixed in this stub; the Fabric loader reports the side it was launched on.
        return EnvType.CLIENT;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    /** Creates one instance of each class the mods list under the key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Mod mod : mods.values()) {
            for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
                try {
                    // Only class names work here; the Fabric loader also takes Class::member
                    // references.
                    out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create entrypoint " + name + " of " + mod.getId(), e);
                }
            }
        }
        return out;
    }
}
