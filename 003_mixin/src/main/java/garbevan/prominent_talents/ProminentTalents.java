/*
 * Sets up the mod on both sides: the common initializer registers its items, and the client
 * initializer replaces CONFIG with settings read from a JSON file in the loader's config
 * directory. loadConfig returns the parsed file when it exists; otherwise it writes a default
 * Config there and returns that. On an IOException it logs the error and returns fresh defaults.
 */
package garbevan.prominent_talents;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import garbevan.prominent_talents.registry.ItemRegistry;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProminentTalents implements ModInitializer, ClientModInitializer {
    public static final String MOD_ID = "prominent_talents";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Holds the defaults until onInitializeClient replaces it, which happens only on the client.
     */
    public static Config CONFIG = new Config();

    /** The mod's settings, kept in config/prominent_talents.json. */
    public static class Config {
        public boolean enable_powerlevel_display = true;
        public int COLOR_OUTLINE = 0;
    }

    @Override
    public void onInitialize() {
        ItemRegistry.register();
    }

    @Override
    public void onInitializeClient() {
        CONFIG = loadConfig(FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json"));
    }

    /** Reads the config file, writing the defaults first when it is missing. */
    public static Config loadConfig(Path file) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    // Gson matches keys to field names as written, enable_powerlevel_display and
                    // COLOR_OUTLINE; Config's no-argument constructor runs first, so keys missing
                    // from the file keep their defaults.
                    return gson.fromJson(reader, Config.class);
                }
            }
            Config config = new Config();
            // Creates any missing parent directories so the first write of the defaults can
            // succeed.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                gson.toJson(config, writer);
            }
            return config;
        } catch (IOException e) {
            LOGGER.error("Could not read {}, using the defaults", file, e);
            return new Config();
        }
    }
}
