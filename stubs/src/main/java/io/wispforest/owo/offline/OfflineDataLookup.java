// Stand-in for owo-lib's OfflineDataLookup (not the real class): saved player data by UUID.
package io.wispforest.owo.offline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.class_2487;

/**
 * Player data lives only in a static in-memory map here, whereas owo-lib reads and writes the
 * world's saved player files.
 */
public final class OfflineDataLookup {
    private static final Map<UUID, class_2487> DATA = new HashMap<>();

    public static List<UUID> savedPlayers() {
        return new ArrayList<>(DATA.keySet());
    }

    public static class_2487 get(UUID player) {
        return DATA.get(player);
    }

    public static void put(UUID player, class_2487 nbt) {
        DATA.put(player, nbt);
    }

    public static void edit(UUID player, Consumer<class_2487> editor) {
        class_2487 nbt = DATA.get(player);
        if (nbt == null) return;
        editor.accept(nbt);
        put(player, nbt);
    }
}
