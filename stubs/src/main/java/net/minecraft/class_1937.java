// Stand-in for Minecraft's World (not the real class): blocks by position and a clock.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, new class_2960("overworld"));
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected long time;
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final class_5819 field_9229 = class_5819.method_43047();

    protected class_1937(class_5321<class_1937> key, boolean client) {
        this.key = key;
        this.field_9236 = client;
    }

    public class_1267 difficulty = class_1267.field_5802;
    private final class_2784 border = new class_2784();
    private final class_1928 gameRules = new class_1928();

    public net.minecraft.server.MinecraftServer method_8503() {
        // Always null in this stub, while Minecraft's server world returns its server.
        return null;
    }

    public class_5217 method_8428() {
        // Also null here, while Minecraft's world returns its properties.
        return null;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public class_2784 method_8621() {
        return border;
    }

    public class_1928 method_8450() {
        return gameRules;
    }

    public boolean method_8608() {
        return field_9236;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public long method_8510() {
        return time;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public void method_8438(class_2586 blockEntity) {
        blockEntity.method_31662(this);
        blockEntities.put(blockEntity.method_11016(), blockEntity);
    }

    /**
     * Particles and sounds are dropped here.
     */
    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        // Stores the state with no height check or neighbor updates, and the result is always
        // true.
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) method_8438(blockEntity);
        }
        return true;
    }

    /** Runs the ticker each block's provider gives for its block entity. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_18471() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, blockEntity.method_11017());
                if (ticker != null) ticker.method_31663(this, blockEntity.method_11016(), state, blockEntity);
            }
        }
    }

    protected final List<class_1297> entities = new ArrayList<>();

    public class_5819 method_8409() {
        return field_9229;
    }

    public boolean method_8649(class_1297 entity) {
        entity.method_5866(this);
        entities.add(entity);
        return true;
    }

    /** Every entity in the world. */
    public Iterable<class_1297> method_27909() {
        return entities;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : method_27909()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }
}
