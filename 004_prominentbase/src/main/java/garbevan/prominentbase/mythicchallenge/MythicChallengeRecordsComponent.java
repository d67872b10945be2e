/*
 * Keeps per-player challenge records in one NBT compound keyed by player UUID string, registered
 * on the save-wide class_5219 holder. After a run, record updates every party member, and
 * getPopupStats reads the records back for the end popup. The best level from before the run is
 * held in memory only. It must be recorded before the popup stats are requested, and after a
 * restart previousBest falls back to the current best.
 */
package garbevan.prominentbase.mythicchallenge;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import garbevan.prominentbase.ProminentBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5219;

/** Save-wide mythic challenge records: each player's wins, losses and best won level, per player and boss. */
public class MythicChallengeRecordsComponent implements Component {
    public static final ComponentKey<MythicChallengeRecordsComponent> KEY = ComponentRegistry.getOrCreate(ProminentBase.id("mythic_challenge_records"), MythicChallengeRecordsComponent.class);

    static {
        KEY.register(class_5219.class, p -> new MythicChallengeRecordsComponent());
    }

    /** What the end popup shows; previousBest is the best won level before this run (-1 for none). */
    public record PopupStats(int wins, int losses, int bestLevel, int previousBest) {
    }

    private class_2487 records = new class_2487();
    private final Map<UUID, Integer> previousBest = new HashMap<>();

    /**
     * Creates a player's entry on first access with best set to -1, so wins and losses read as 0
     * and "no win yet" differs from a level-0 win.
     */
    private class_2487 entry(UUID player) {
        if (!records.method_10545(player.toString())) {
            class_2487 nbt = new class_2487();
            nbt.method_10569("best", -1);
            records.method_10566(player.toString(), nbt);
        }
        return records.method_10562(player.toString());
    }

    public void record(MythicChallengeData data, boolean win, String bossId) {
        for (UUID player : data.players) {
            class_2487 nbt = entry(player);
            int best = nbt.method_10550("best");
            // Stored before the update so the popup can show the improvement; a later record for
            // the same player overwrites it.
            previousBest.put(player, best);
            String key = win ? "wins" : "losses";
            nbt.method_10569(key, nbt.method_10550(key) + 1);
            // Per-boss counts use keys like "wins:<bossId>" alongside the totals in the same
            // compound.
            nbt.method_10569(key + ":" + bossId, nbt.method_10550(key + ":" + bossId) + 1);
            // Only a win above the old best moves it: a first win at level 0 raises best from -1
            // to 0.
            if (win && data.challengeLevel > best) nbt.method_10569("best", data.challengeLevel);
        }
    }

    public PopupStats getPopupStats(class_3222 player, MythicChallengeData data) {
        class_2487 nbt = entry(player.method_5667());
        int best = nbt.method_10550("best");
        return new PopupStats(nbt.method_10550("wins"), nbt.method_10550("losses"), best, previousBest.getOrDefault(player.method_5667(), best));
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A missing tag reads as an empty compound, so every player starts with fresh entries.
        records = tag.method_10562("records");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10566("records", records);
    }
}
