// Stand-in for Minecraft's GameOptions (not the real class): its one option, the field of view,
// is written to and read from options.txt as key:value lines.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class class_315 {
    private final File field_1897;
    public int fov = 70;

    public class_315(class_310 client, File optionsFile) {
        this.field_1897 = new File(optionsFile, "options.txt");
        method_1636();
    }

    public void method_1636() {
        try {
            if (!field_1897.exists()) return;
            for (String line : Files.readAllLines(field_1897.toPath())) {
                if (line.startsWith("fov:")) fov = Integer.parseInt(line.substring(4));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void method_1640() {
        try {
            Files.writeString(field_1897.toPath(), "fov:" + fov + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
