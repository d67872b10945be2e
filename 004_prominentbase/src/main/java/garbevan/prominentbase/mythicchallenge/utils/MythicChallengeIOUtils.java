/*
 * Copies one bundled region file from the classpath into a challenge world's folder: dimensions,
 * then the mod namespace, then worldId, then region, under the server's save path. A missing
 * resource means nothing is copied and nothing is logged. I/O failures are logged rather than
 * thrown, so callers get no signal that the copy failed.
 */
package garbevan.prominentbase.mythicchallenge.utils;

import garbevan.prominentbase.ProminentBase;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/** Files of the challenge worlds. */
public class MythicChallengeIOUtils {
    private static final String ARENA_REGION = "r.0.0.mca";

    /** Copies the shipped arena region file (if the mod ships one) into the challenge world's region folder. */
    public static void copyRegion(MinecraftServer server, String worldId) {
        Path dir = server.method_27050(class_5218.field_24188)
                .resolve("dimensions").resolve(ProminentBase.NAMESPACE).resolve(worldId).resolve("region");
        // The resource name and the target file name both come from ARENA_REGION.
        // try-with-resources closes the stream on every path, including the early return.
        try (InputStream in = MythicChallengeIOUtils.class.getResourceAsStream("/data/" + ProminentBase.NAMESPACE + "/arena/" + ARENA_REGION)) {
            if (in == null) return;
            Files.createDirectories(dir);
            // REPLACE_EXISTING overwrites any region file of that name already in the folder.
            Files.copy(in, dir.resolve(ARENA_REGION), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            ProminentBase.LOGGER.error("Could not copy the arena into {}", dir, e);
        }
    }
}
