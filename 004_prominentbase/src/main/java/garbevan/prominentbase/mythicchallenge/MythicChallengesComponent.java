/*
 * Owns the save's live challenges, keyed by UUID, and drives them at the end of each server tick.
 * createChallengeAsync queues new runs, which are built on the next tick. Runs read from NBT are
 * held until the first tick supplies a server to rebuild them with. Each tick then ticks every
 * challenge, closes and removes finished ones, and clears the HUD state of players outside
 * challenge worlds. Join and disconnect events route players to the challenge of the world they
 * are in, or to a run that owes them a return.
 */
package garbevan.prominentbase.mythicchallenge;

import dev.onyxstudios.cca.api.v3.component.Component;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.mythicchallenge.affix.MythicAffix;
import garbevan.prominentbase.mythicchallenge.utils.MythicChallengeIOUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3222;
import net.minecraft.class_5219;
import net.minecraft.server.MinecraftServer;

/** The save-wide list of live mythic challenges: ticks them every server tick, closes finished ones, saves and restores them. */
public class MythicChallengesComponent implements Component {
    public static final ComponentKey<MythicChallengesComponent> KEY = ComponentRegistry.getOrCreate(ProminentBase.id("mythic_challenges"), MythicChallengesComponent.class);
    public static final int MAX_CHALLENGES = 8;

    static {
        KEY.register(class_5219.class, p -> new MythicChallengesComponent());
    }

    /**
     * LinkedHashMap keeps runs in creation or restore order, which is the order they tick and are
     * saved in.
     */
    private final Map<UUID, MythicChallenge> challenges = new LinkedHashMap<>();
    /**
     * Queued creations count toward MAX_CHALLENGES along with live runs, so each reserves its
     * slot.
     */
    private final List<Consumer<MinecraftServer>> pending = new ArrayList<>();
    // Saved runs waiting for the server's worlds; restored on the first tick.
    private class_2499 saved;

    /** Hooks the server tick and the player join/leave events. */
    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(server -> KEY.get(server.method_3845()).tick(server));
        // A player who logs in inside a challenge world is handed to that challenge; otherwise the
        // first run with a pending return for them pulls them back in.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            MythicChallenge current = MythicChallenge.forWorld(player.method_37908());
            if (current != null) {
                current.onPlayerJoined(player);
                return;
            }
            for (MythicChallenge c : KEY.get(server.method_3845()).challenges.values()) {
                if (c.isPendingReturn(player.method_5667())) {
                    c.summonReturningPlayer(player);
                    return;
                }
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            MythicChallenge current = MythicChallenge.forWorld(handler.field_14140.method_37908());
            if (current != null) current.onPlayerDisconnected(handler.field_14140);
        });
    }

    public MythicChallenge getChallenge(UUID uuid) {
        return challenges.get(uuid);
    }

    /** Copies the arena and opens the run on the next server tick; the callback gets null when too many runs are live. */
    public void createChallengeAsync(UUID uuid, class_2338 pos, UUID player, int level, class_1299<?> bossType,
            List<MythicAffix> affixes, Consumer<MythicChallenge> callback) {
        // Worked: with 6 live runs and 2 queued, 6 + 2 = 8 ≥ 8 rejects the request at once, and
        // the callback gets null synchronously.
        if (challenges.size() + pending.size() >= MAX_CHALLENGES) {
            callback.accept(null);
            return;
        }
        pending.add(server -> {
            // The arena region is copied inside the tick before the challenge is constructed, so
            // the copy is done before the run that uses it exists.
            MythicChallengeIOUtils.copyRegion(server, MythicChallenge.worldIdFor(uuid));
            MythicChallenge challenge = new MythicChallenge(server, uuid, pos, player, level, bossType, affixes);
            challenges.put(uuid, challenge);
            callback.accept(challenge);
        });
    }

    public void tick(MinecraftServer server) {
        // Restore happens here rather than in readFromNbt because rebuilding a run needs the
        // running server.
        if (saved != null) {
            for (int i = 0; i < saved.size(); i++) {
                class_2487 nbt = saved.method_10602(i);
                UUID uuid = UUID.fromString(nbt.method_10558("uuid"));
                challenges.put(uuid, MythicChallenge.restore(server, uuid, nbt));
            }
            saved = null;
        }
        // The queue is snapshotted and cleared first, so a task that queues another defers it to
        // the next tick instead of changing the list being walked.
        List<Consumer<MinecraftServer>> tasks = List.copyOf(pending);
        pending.clear();
        tasks.forEach(t -> t.accept(server));
        // Iterating over a copy lets finished runs be removed from the map inside the loop.
        for (MythicChallenge challenge : List.copyOf(challenges.values())) {
            challenge.tick();
            if (challenge.shouldClose()) {
                challenge.close();
                challenges.values().remove(challenge);
            }
        }
        for (class_3222 player : server.method_3760().method_14571()) {
            // Players outside challenge worlds get the empty state; update syncs only on a
            // difference, so once cleared this costs no packets.
            if (!MythicChallenge.isChallengeWorld(player.method_37908())) CurrentPlayerChallengeComponent.update(player, null);
        }
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        saved = tag.method_10554("challenges", 10);
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        // If saving happens before the first tick, the unrestored saved list is written out with
        // the live runs appended, so those runs are kept.
        class_2499 list = saved != null ? saved : new class_2499();
        challenges.forEach((uuid, challenge) -> {
            class_2487 nbt = challenge.writePersistedNbt();
            nbt.method_10582("uuid", uuid.toString());
            list.add(nbt);
        });
        tag.method_10566("challenges", list);
    }
}
