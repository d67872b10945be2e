// Stand-in for Minecraft's ResourceManager (not the real class): the one resource pack is the class
// path, with files under <type directory>/<namespace>/<path>.
package net.minecraft;

import java.net.URL;
import java.util.Optional;

public class class_3300 {
    private final class_3264 type;

    public class_3300(class_3264 type) {
        this.type = type;
    }

    public Optional<class_3298> method_14486(class_2960 id) {
        URL url = ClassLoader.getSystemResource(type.directory + "/" + id.method_12836() + "/" + id.method_12832());
        return Optional.ofNullable(url).map(class_3298::new);
    }
}
