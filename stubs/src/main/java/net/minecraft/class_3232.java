// Stand-in for Minecraft's FlatChunkGeneratorConfig (not the real class): a biome and block layers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_3232 {
    public final class_6880<class_1959> biome;
    public final List<class_3229> layers = new ArrayList<>();

    /**
     * This stub drops structureOverrides and features, which the game's config keeps.
     */
    public class_3232(Optional<?> structureOverrides, class_6880<class_1959> biome, List<?> features) {
        this.biome = biome;
    }

    public class_3232 method_46727(List<class_3229> layers, Optional<?> structureOverrides, class_6880<class_1959> biome) {
        class_3232 config = new class_3232(structureOverrides, biome, List.of());
        config.layers.addAll(layers);
        return config;
    }
}
