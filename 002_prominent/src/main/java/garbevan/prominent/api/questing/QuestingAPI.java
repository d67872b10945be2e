/*
 * Keeps two separate kinds of per-player state, both keyed by player UUID: the quest currently
 * running, advanced by a server tick handler registered when the class loads, and the last
 * QuestData passed to sendQuestToPlayer. Definitions are kept sorted by descending priority so the
 * tick can take the first one that accepts. The tick handler only touches the running map; SENT
 * changes only through sendQuestToPlayer and clearQuestForPlayer.
 */
package garbevan.prominent.api.questing;

import garbevan.prominent.questing.backend.QuestData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Runs registered quests: each server tick a player without a running quest gets the
 * highest-priority one whose shouldStart holds, and the running quest is ticked until it
 * finishes.
 */
public final class QuestingAPI {

    private static final List<QuestDefinition> QUESTS = new ArrayList<>();
    /**
     * At most one running quest per player; the entry is removed in the same tick its progress
     * reports finished.
     */
    private static final Map<UUID, Running> RUNNING = new HashMap<>();
    /** The quest last sent to each player. */
    public static final Map<UUID, QuestData> SENT = new HashMap<>();

    private record Running(QuestDefinition quest, QuestProgress progress) {
    }

    static {
        // Registered in the static initializer, so the handler exists only once QuestingAPI has
        // been loaded, for example by a first register call.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                Running running = RUNNING.get(player.method_5667());
                if (running == null) {
                    for (QuestDefinition quest : QUESTS) {
                        // Each candidate gets a fresh progress, so a refusing quest leaves nothing
                        // behind; with priorities 5 and 1 both willing, the 5 starts because
                        // QUESTS is sorted descending.
                        QuestProgress progress = new QuestProgress();
                        if (quest.shouldStart(player, progress)) {
                            running = new Running(quest, progress);
                            RUNNING.put(player.method_5667(), running);
                            break;
                        }
                    }
                    if (running == null) continue;
                }
                // A quest that starts is ticked in the same server tick, and one that finishes
                // then is removed at once, so the next tick may start another.
                running.quest().tick(player, running.progress());
                if (running.progress().isFinished()) RUNNING.remove(player.method_5667());
            }
        });
    }

    private QuestingAPI() {
    }

    public static void register(QuestDefinition quest) {
        QUESTS.add(quest);
        // Re-sorted on every add; List.sort is stable, so equal priorities keep registration
        // order.
        QUESTS.sort(Comparator.comparingInt(QuestDefinition::getPriority).reversed());
    }

    public static QuestData buildQuest(class_2561 title) {
        return new QuestData(title);
    }

    public static QuestData.Objective objective(class_2561 text, boolean completed) {
        return new QuestData.Objective(text, completed);
    }

    public static void sendQuestToPlayer(class_3222 player, QuestData quest) {
        // Replaces any earlier entry; only the most recent quest per player is kept.
        SENT.put(player.method_5667(), quest);
    }

    public static void clearQuestForPlayer(class_3222 player) {
        SENT.remove(player.method_5667());
    }
}
