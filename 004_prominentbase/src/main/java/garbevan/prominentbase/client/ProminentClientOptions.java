/*
 * Stores two client toggles in static fields. loadFrom fills them from the options file, and
 * appendTo writes them back as prominent.<name>:<value> lines. Both turn IO errors into
 * UncheckedIOException.
 */
package garbevan.prominentbase.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Client settings, kept as prominent.* key:value lines in the game's options file.
 */
public final class ProminentClientOptions {
    public static boolean customCursor = true;
    public static boolean challengeBorderTint = true;

    private ProminentClientOptions() {
    }

    public static void loadFrom(File file) {
        // A missing file leaves the defaults in place.
        if (!file.exists()) return;
        try {
            for (String line : Files.readAllLines(file.toPath())) {
                // 23 is the length of "prominent.customCursor:"; parseBoolean reads anything other
                // than "true" (any case) as false, and a later matching line overrides an earlier
                // one.
                if (line.startsWith("prominent.customCursor:")) customCursor = Boolean.parseBoolean(line.substring(23));
                // 30 is the length of "prominent.challengeBorderTint:".
                if (line.startsWith("prominent.challengeBorderTint:")) challengeBorderTint = Boolean.parseBoolean(line.substring(30));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void appendTo(File file) {
        try {
            // Appends and never replaces, so this must follow the write of the rest of the file;
            // if stale lines remain, loadFrom still ends on the last ones written.
            Files.writeString(file.toPath(), "prominent.customCursor:" + customCursor + "\nprominent.challengeBorderTint:"
                    + challengeBorderTint + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
