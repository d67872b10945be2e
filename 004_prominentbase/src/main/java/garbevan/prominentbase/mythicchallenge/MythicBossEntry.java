/*
 * Loads the boss pool once from a bundled JSON array, offers lookups and random picks from it, and
 * spawns a chosen boss with scaled health. The list is built lazily on first access. Entries
 * naming unknown entity types are dropped. A missing resource yields an empty pool, and the random
 * picks then return null.
 */
package garbevan.prominentbase.mythicchallenge;

import com.google.gson.Gson;

import garbevan.prominentbase.ProminentBase;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/** A boss the mythic challenge can roll, listed in data/prominent/mythic_bosses.json; unregistered types are skipped. */
public record MythicBossEntry(class_1299<?> type, int timeLimitTicks, boolean allowFlight, double healthPerLevel) {
    /**
     * Field names mirror the JSON keys so Gson maps them directly; absent numeric or boolean keys
     * read as 0 or false.
     */
    private record Json(String type, int time_limit_ticks, boolean allow_flight, double health_per_level) {
    }

    private static List<MythicBossEntry> entries;

    private static List<MythicBossEntry> all() {
        if (entries == null) {
            entries = new ArrayList<>();
            var in = MythicBossEntry.class.getResourceAsStream("/data/" + ProminentBase.NAMESPACE + "/mythic_bosses.json");
            if (in != null) {
                for (Json j : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Json[].class)) {
                    class_2960 id = class_2960.method_12829(j.type);
                    if (id != null && class_7923.field_41177.method_10250(id)) {
                        entries.add(new MythicBossEntry(class_7923.field_41177.method_10223(id), j.time_limit_ticks, j.allow_flight, j.health_per_level));
                    }
                }
            }
        }
        return entries;
    }

    @Nullable
    public static MythicBossEntry byType(class_1937 world, class_1299<?> type) {
        // Entity types are compared by identity and the first matching entry wins; with no match
        // the result is null.
        return all().stream().filter(e -> e.type == type).findFirst().orElse(null);
    }

    @Nullable
    public static MythicBossEntry getRandom(class_3218 world) {
        return getRandomExcluding(world, null);
    }

    /** Any other entry; null when there is none. */
    @Nullable
    public static MythicBossEntry getRandomExcluding(class_3218 world, @Nullable MythicBossEntry excluded) {
        // Exclusion is by reference, so only that same entry object is left out; if the pool holds
        // just the excluded entry, it becomes empty and null comes back.
        var pool = all().stream().filter(e -> e != excluded).toList();
        return pool.isEmpty() ? null : pool.get(world.field_9229.method_43048(pool.size()));
    }

    /** Spawns the boss with its health raised per display level above 1 and per extra party member. */
    public class_1309 spawn(class_3218 world, class_2338 pos, int level, int partySize) {
        var boss = (class_1309) type.method_5883(world);
        var health = boss.method_5996(class_5134.field_23716);
        // Base health is multiplied by a level factor and a party factor: with base 100,
        // healthPerLevel 0.1, level 5 and a party of 3, it becomes 100 × 1.4 × 2.0 = 280. Level 1
        // with a party of 1, or of 0 clamped up by max, leaves it unchanged.
        health.method_6192(health.method_6194() * (1 + healthPerLevel * (level - 1)) * (1 + 0.5 * (Math.max(1, partySize) - 1)));
        // Raising the maximum doesn't raise current health, so the boss is healed to the new
        // maximum before it is placed at pos and added to the world.
        boss.method_6033(boss.method_6063());
        boss.method_33574(pos.method_46558());
        world.method_8649(boss);
        return boss;
    }
}
