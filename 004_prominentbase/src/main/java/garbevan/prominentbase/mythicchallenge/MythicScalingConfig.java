/*
 * Lazily loads one shared scaling config from the Fabric config directory and writes the file with
 * defaults on first use when it is absent.
 */
package garbevan.prominentbase.mythicchallenge;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import garbevan.prominentbase.ProminentBase;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** config/prominent_mythic_scaling.json, written with the defaults when missing. */
public class MythicScalingConfig {
    /** From this display level on, bosses scale as for a full party. */
    public int full_party_min_level = 10;

    private static MythicScalingConfig instance;

    public static MythicScalingConfig get() {
        if (instance == null) {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            Path path = FabricLoader.getInstance().getConfigDir().resolve("prominent_mythic_scaling.json");
            try {
                // An existing file is parsed with Gson, so any key it lacks keeps its field
                // default.
                if (Files.exists(path)) {
                    instance = gson.fromJson(Files.readString(path), MythicScalingConfig.class);
                } else {
                    instance = new MythicScalingConfig();
                    Files.createDirectories(path.getParent());
                    Files.writeString(path, gson.toJson(instance));
                }
            } catch (Exception e) {
                ProminentBase.LOGGER.error("Could not read {}", path, e);
                instance = new MythicScalingConfig();
            }
        }
        return instance;
    }
}
