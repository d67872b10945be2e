// Stand-in for Fantasy's RuntimeWorldConfig (not the real class).
package xyz.nucleoid.fantasy;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_2794;
import net.minecraft.class_2874;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public final class RuntimeWorldConfig {
    private class_5321<class_2874> dimensionType;
    private class_1267 difficulty = class_1267.field_5802;
    private final Map<class_1928.class_4313<class_1928.class_4310>, Boolean> gameRules = new HashMap<>();
    private class_2794 generator;
    private long seed;

    public RuntimeWorldConfig setDimensionType(class_5321<class_2874> dimensionType) {
        this.dimensionType = dimensionType;
        return this;
    }

    public RuntimeWorldConfig setDifficulty(class_1267 difficulty) {
        this.difficulty = difficulty;
        return this;
    }

    public RuntimeWorldConfig setGameRule(class_1928.class_4313<class_1928.class_4310> key, boolean value) {
        gameRules.put(key, value);
        return this;
    }

    public RuntimeWorldConfig setGenerator(class_2794 generator) {
        this.generator = generator;
        return this;
    }

    public RuntimeWorldConfig setSeed(long seed) {
        this.seed = seed;
        return this;
    }

    /**
     * Only the difficulty and boolean game rules reach the world here; the dimension type,
     * generator and seed are stored but never applied, unlike Fantasy, which builds the world from
     * them.
     */
    void applyTo(class_3218 world) {
        world.difficulty = difficulty;
        gameRules.forEach((key, value) -> world.method_8450().method_20746(key).method_20758(value, world.method_8503()));
    }
}
