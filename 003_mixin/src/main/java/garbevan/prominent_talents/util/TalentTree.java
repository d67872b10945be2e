package garbevan.prominent_talents.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * A player's level is their experience level, at least 1. The server keeps it per player,
 * refreshed once a second by the tick; the client reads its own player's.
 */
public class TalentTree {
    private static final Map<UUID, Integer> SERVER_LEVELS = new ConcurrentHashMap<>();

    public static int getServerPlayerLevel(class_3222 player) {
        return SERVER_LEVELS.getOrDefault(player.method_5667(), 1);
    }

    public static boolean shouldProcessServerTick(class_3222 player) {
        return player.field_6012 % 20 == 0;
    }

    public static void tick(class_3222 player) {
        SERVER_LEVELS.put(player.method_5667(), Math.max(1, player.field_7520));
    }

    public static int getClientLevel() {
        class_310 client = class_310.method_1551();
        return client == null || client.field_1724 == null ? 0 : Math.max(1, client.field_1724.field_7520);
    }

    /** Forgets the power level of the last world, so the next one starts from scratch. */
    public static void resetClientState() {
        ItemLevel.CLIENTSIDE_LEVEL = 0;
    }
}
