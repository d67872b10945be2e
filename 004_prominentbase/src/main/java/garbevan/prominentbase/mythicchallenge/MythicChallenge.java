/*
 * Runs one timed boss fight in its own persistent flat world, from creation or restore through
 * ticking, reward and teardown. Each call to tick() rebuilds the party list. While the run is live
 * it then handles revives, spectator bounds, the spawn, win and lose checks and the damage meter;
 * after the end it drives particles, the exit portal, rewards, refunds and result popups. Deaths
 * and disconnects reported from outside either charge a shared life or stage a pending loss, and
 * tickActive() turns the staged state into an end. writePersistedNbt() and the private restore
 * constructor save and load the persisted fields, and close() moves everyone out and hands over
 * undelivered hourglasses before the world is deleted.
 */
package garbevan.prominentbase.mythicchallenge;

import com.miteria.soulbinding.Soulbinding;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.data.cinders.CindersHelper;
import garbevan.prominentbase.entity.nonliving.ChallengePortalEntity;
import garbevan.prominentbase.item.HourglassItem;
import garbevan.prominentbase.item.RewardDelivery;
import garbevan.prominentbase.mixindelegates.entity.LivingEntityMixinDelegate;
import garbevan.prominentbase.mythicchallenge.affix.MythicAffix;
import garbevan.prominentbase.mythicchallenge.affix.MythicAffixController;
import garbevan.prominentbase.mythicchallenge.utils.MythicChallengeIOUtils;
import garbevan.prominentbase.mythicchallenge.utils.MythicChallengeTeleportHelper;
import garbevan.prominentbase.network.s2c.DpsMeterUpdateS2C;
import garbevan.prominentbase.network.s2c.ShowChallengeEndScreenS2C;
import garbevan.prominentbase.registry.ProminentBaseEntities;
import garbevan.prominentbase.registry.ProminentBaseItems;
import garbevan.prominentbase.registry.ProminentBaseNetworking;
import garbevan.prominentbase.util.DelegatedUtils;

import io.wispforest.owo.offline.OfflineDataLookup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.dimension.v1.FabricDimensions;
import net.minecraft.class_124;
import net.minecraft.class_1264;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2489;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2743;
import net.minecraft.class_2897;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3229;
import net.minecraft.class_3232;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3499;
import net.minecraft.class_3532;
import net.minecraft.class_5454;
import net.minecraft.class_5743;
import net.minecraft.class_6880;
import net.minecraft.class_7134;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import xyz.nucleoid.fantasy.Fantasy;
import xyz.nucleoid.fantasy.RuntimeWorldConfig;
import xyz.nucleoid.fantasy.RuntimeWorldHandle;

public class MythicChallenge {

    /**
     * Fixed positions inside the arena world: the boss spawns at BOSS_POS, and the exit portal is
     * placed one block lower than the centre of PORTAL_POS.
     */
    private static final class_2338 BOSS_POS = new class_2338(25, 70, 18);
    private static final class_2338 PORTAL_POS = new class_2338(25, 70, 22);

    /**
     * Used by scalingPartySize() as the party size whenever full-party scaling is on, whatever the
     * real party size is.
     */
    public static final int MAX_PLAYERS = 5;
    /**
     * Where revived and summoned players are placed, always facing yaw 180 with pitch 0.
     */
    public static final class_243 ARENA_ENTRY = new class_243(25, 67, 44);

    /**
     * Box that tickSpectatorBounds() holds spectators with a used life inside; X and Z share the
     * same 0 to 54 range.
     */
    private static final double SPECTATOR_MIN_XZ = 0;
    private static final double SPECTATOR_MAX_XZ = 54;
    private static final double SPECTATOR_MIN_Y = 0;
    private static final double SPECTATOR_MAX_Y = 85;

    /**
     * Overworld position the run was started from; leaving players, rescued pets, edited offline
     * saves and dropped hourglasses all go there.
     */
    public final class_2338 spawnPos;
    /**
     * worldHandle owns the runtime world named by id; data holds the run's mutable state, which is
     * saved and read back and also goes into records and popups.
     */
    public final RuntimeWorldHandle worldHandle;
    public final class_2960 id;
    public final MythicChallengeData data;
    public final MythicAffixController affixController;
    // The boss for this run: the requested type, else a random pick. Null when
    // no boss could be resolved.
    private final MythicBossEntry bossEntry;
    /**
     * Set only by a solo death in onDeathIntercepted() and cleared at the end of every tick(), so
     * tickActive() reacts only to a death reported since the last tick.
     */
    public boolean playerDiedThisTick = false;
    // Loss staged mid-tick and applied by tickActive(); null while none is pending.
    @Nullable private MythicChallengeData.LoseCause pendingLoseCause = null;

    /**
     * One-shot flags for post-end work. rewardGiven and hourglassRefunded are persisted, but
     * exitPortalSpawned is not, so an ended run that is restored places its exit portal again 80
     * ticks after the restore.
     */
    private boolean exitPortalSpawned = false;
    private boolean rewardGiven = false;
    private boolean hourglassRefunded = false;
    /**
     * Empty unless end() rolled an essence reward on a win; sendEndPopups() passes a copy of it to
     * the win listener.
     */
    private class_1799 essenceReward = class_1799.field_8037;
    // Players who have already received the end-of-run result popup this
    // challenge.
    private final Set<UUID> popupSentTo = new HashSet<>();
    // Players owed a return to the arena after leaving it; cleared when they
    // rejoin.
    private final Set<UUID> pendingReturn = new HashSet<>();
    // The hourglass level to refund when no eligible player was online; -1 once
    // it's been given (or never needed). Retried every second by tickPostEnd().
    private int pendingRefundLevel = -1;

    /**
     * Running damage per player UUID. Each entry takes the player's profile name on that player's
     * first recorded hit. It is not persisted, so it starts empty after a restore.
     */
    private final Map<UUID, PlayerDamage> damageByPlayer = new HashMap<>();
    /**
     * Players who asked for live meter packets; only those who are in the arena world when a
     * packet goes out receive it.
     */
    private final Set<UUID> dpsMeterSubscribers = new HashSet<>();
    /**
     * Minimum gap, in world ticks, between two live meter packets. lastDpsMeterSend starts one
     * interval in the past, so the first update can go out at world time 0.
     */
    private static final int DPS_METER_SEND_INTERVAL = 10;
    private boolean dpsMeterDirty = false;
    private long lastDpsMeterSend = -DPS_METER_SEND_INTERVAL;

    /**
     * Mutable running total for one player; the name is captured once, when the entry is created.
     */
    private static final class PlayerDamage {
        final String name;
        double total;

        PlayerDamage(String name) {
            this.name = name;
        }
    }

    // bossType is null for normal random rolls; non-null pins the boss.
    // affixes can be null or empty, in which case rollSet() rolls them;
    // otherwise the given list is used.
    public MythicChallenge(MinecraftServer server, UUID challengeUuid, class_2338 spawnPos, UUID initializingPlayer,
            int challengeLevel, @Nullable class_1299<?> bossType, @Nullable List<MythicAffix> affixes) {
        // The world id comes from the challenge UUID alone, so the same UUID always maps to the
        // same arena world.
        this.id = ProminentBase.id(worldIdFor(challengeUuid));
        this.worldHandle = openArenaWorld(server, id);
        this.spawnPos = spawnPos;
        this.data = new MythicChallengeData();
        this.data.initializingPlayer = initializingPlayer;
        this.data.challengeLevel = challengeLevel;
        // startTime is the arena world's own clock at creation, and the elapsed time checks in
        // tickActive() count from it.
        this.data.startTime = worldHandle.asWorld().method_8510();
        // A pinned type that has no boss entry falls back to a random pick, just as when no type
        // is pinned.
        MythicBossEntry requested = bossType != null
                ? MythicBossEntry.byType(worldHandle.asWorld(), bossType) : null;
        this.bossEntry = requested != null ? requested : MythicBossEntry.getRandom(worldHandle.asWorld());
        // A non-empty list is copied into a new ArrayList, so later changes to the caller's list
        // don't reach data.affixes.
        this.data.affixes = affixes != null && !affixes.isEmpty()
                ? new ArrayList<>(affixes)
                : MythicAffix.rollSet(worldHandle.asWorld().field_9229);
        this.affixController = new MythicAffixController(this);
        // Without a boss entry the fight window is 12,000 ticks. The time-pressure affix cuts the
        // window to 70%, truncated to an int: 12,000 becomes 8,400 and 6,000 becomes 4,200.
        int fightWindow = bossEntry != null ? bossEntry.timeLimitTicks() : 12_000;
        if (data.hasActiveAffix(MythicAffix.TIME_IS_TICKING)) {
            fightWindow = (int) (fightWindow * 0.7);
        }
        // The limit also covers the 600-tick wait before the boss spawns: 600 + 12,000 = 12,600
        // ticks by default, or 9,000 with the affix.
        this.data.timeLimitTicks = 600 + fightWindow;
    }

    // --- Persistence -------------------------------------------------------------

    /** Serializes the state needed to restore this challenge. */
    public class_2487 writePersistedNbt() {
        // spawnPos is packed into a single long. The boss is stored as its registry id string,
        // which is empty when there is no entry. Affix controller state, damage totals and meter
        // subscribers are not written.
        var nbt = new class_2487();
        nbt.method_10544("spawnPos", spawnPos.method_10063());
        nbt.method_10582("bossId", bossId());
        nbt.method_10566("data", data.toNbt());
        nbt.method_10556("rewardGiven", rewardGiven);
        nbt.method_10556("hourglassRefunded", hourglassRefunded);
        nbt.method_10569("pendingRefundLevel", pendingRefundLevel);
        nbt.method_10566("essenceReward", essenceReward.method_7953(new class_2487()));
        nbt.method_10566("popupSentTo", writeUuids(popupSentTo));
        nbt.method_10566("pendingReturn", writeUuids(pendingReturn));
        return nbt;
    }

    /**
     * Revives a challenge from its save state.
     */
    public static MythicChallenge restore(MinecraftServer server, UUID challengeUuid, class_2487 nbt) {
        return new MythicChallenge(server, challengeUuid, nbt);
    }

    /**
     * Reads back every key that writePersistedNbt() writes, in the same shape. pendingRefundLevel
     * defaults to -1 when the key is absent, and missing booleans read as false.
     */
    private MythicChallenge(MinecraftServer server, UUID challengeUuid, class_2487 nbt) {
        String worldId = worldIdFor(challengeUuid);
        this.id = ProminentBase.id(worldId);
        // Restore the arena's region files before reopening its world.
        MythicChallengeIOUtils.copyRegion(server, worldId);
        this.worldHandle = openArenaWorld(server, id);
        // Unpacks the long written by writePersistedNbt().
        this.spawnPos = class_2338.method_10092(nbt.method_10537("spawnPos"));
        this.data = MythicChallengeData.fromNbt(nbt.method_10562("data"));
        this.affixController = new MythicAffixController(this);

        // Resolve the saved boss type back to its entry; an unknown or empty id
        // restores without a boss.
        class_2960 bossTypeId = class_2960.method_12829(nbt.method_10558("bossId"));
        // The registry is checked for the id first, so an id that is no longer registered restores
        // with no boss instead of some fallback type.
        this.bossEntry = bossTypeId != null
                && class_7923.field_41177.method_10250(bossTypeId)
                ? MythicBossEntry.byType(this.worldHandle.asWorld(), class_7923.field_41177.method_10223(bossTypeId))
                : null;

        this.rewardGiven = nbt.method_10577("rewardGiven");
        this.hourglassRefunded = nbt.method_10577("hourglassRefunded");
        this.pendingRefundLevel = nbt.method_10545("pendingRefundLevel")
                ? nbt.method_10550("pendingRefundLevel") : -1;
        this.essenceReward = class_1799.method_7915(nbt.method_10562("essenceReward"));
        // Tag type 8 selects string tags, which matches the string entries that writeUuids()
        // stores.
        readUuids(nbt.method_10554("popupSentTo", 8), this.popupSentTo);
        readUuids(nbt.method_10554("pendingReturn", 8), this.pendingReturn);
        // The whole party of the saved run is owed a return.
        this.pendingReturn.addAll(this.data.players);

        // Re-anchor an ended run's timeline to the current world time, keeping
        // its length and the gaps between its events.
        if (this.data.hasEnded()) {
            // Example: a run that ended at tick 50,000 and is restored when the new world reads
            // 1,000 gets a shift of -49,000. endTime becomes 1,000, so ticksSinceEnd in
            // tickPostEnd() starts again from 0 and the post-end steps replay.
            long shift = this.worldHandle.asWorld().method_8510() - this.data.endTime;
            this.data.startTime += shift;
            this.data.endTime += shift;
        } else if (this.data.bossUuid == null) {
            // Saved before the boss spawned: cancel and refund the hourglass.
            cancelAndRefund();
        } else {
            // Saved mid-fight: the fight can't resume, so it counts as a loss.
            end(MythicChallengeData.EndState.LOSE, MythicChallengeData.LoseCause.DISCONNECTED);
        }
    }

    /**
     * Stores each UUID as its string form. readUuids() parses them back with UUID.fromString,
     * which throws on an entry that isn't a UUID.
     */
    private static class_2499 writeUuids(Set<UUID> uuids) {
        var list = new class_2499();
        for (UUID uuid : uuids) {
            list.add(class_2519.method_23256(uuid.toString()));
        }
        return list;
    }

    /**
     * Adds to the given set rather than replacing it, so the restored entries join whatever the
     * set already holds.
     */
    private static void readUuids(class_2499 list, Set<UUID> into) {
        for (int i = 0; i < list.size(); i++) {
            into.add(UUID.fromString(list.method_10608(i)));
        }
    }

    // Per-challenge dimension path: "mythic_challenge_" followed by the uuid with
    // dashes replaced by underscores.
    public static String worldIdFor(UUID challengeUuid) {
        // Example: 123e4567-e89b-12d3-a456-426614174000 gives
        // mythic_challenge_123e4567_e89b_12d3_a456_426614174000; uuidFromWorld() undoes the
        // replacement.
        return "mythic_challenge_" + challengeUuid.toString().replace("-", "_");
    }

    // Opens (or reopens) the persistent Fantasy world for a challenge id: a flat,
    // layered world with three game rules switched off and a 50-block border
    // centred on the arena.
    private static RuntimeWorldHandle openArenaWorld(MinecraftServer server, class_2960 id) {
        // Layers stack from the bottom up: 60, then 8, then 120 blocks of three block types, 188
        // blocks tall in all.
        List<class_3229> layers = List.of(
            new class_3229(60, class_2246.field_9987),
            new class_3229(8, class_2246.field_10164),
            new class_3229(120, class_2246.field_10499)
        );

        // get() is called on the Optional unguarded, so opening throws if this biome key is
        // missing from the registry.
        class_6880.class_6883<class_1959> biome = server.method_30611()
            .method_30530(class_7924.field_41236)
            .method_40264(class_1972.field_9473).get();

        // Difficulty is taken from the overworld when the world is opened, and the seed is fixed
        // at 0, so every arena generates the same terrain.
        var config = new RuntimeWorldConfig()
            .setDimensionType(class_7134.field_37668)
            .setDifficulty(server.method_30002().method_8407())
            .setGameRule(class_1928.field_19396, false)
            .setGameRule(class_1928.field_19387, false)
            .setGameRule(class_1928.field_19388, false)
            .setGenerator(new class_2897(
                new class_3232(Optional.empty(), biome, List.of())
                    .method_46727(layers, Optional.empty(), biome)
            ))
            .setSeed(0L);

        var handle = Fantasy.get(server).getOrOpenPersistentWorld(id, config);
        // A border of size 50 centred on (25.5, 27.5) spans x 0.5 to 50.5 and z 2.5 to 52.5, and
        // this is set again on every open.
        handle.asWorld().method_8621().method_11978(25.5, 27.5);
        handle.asWorld().method_8621().method_11969(50);
        return handle;
    }

    public void tick() {
        var world = worldHandle.asWorld();
        long worldTime = world.method_8510();
        // elapsed is computed once per tick and passed to tickActive(), so the spawn, grace and
        // timeout checks all see the same value.
        long elapsed = data.getElapsedTicks(worldTime);

        // refresh player list every tick; after the end, players who leave stay listed, so close()
        // still rescues their pets
        if (!data.hasEnded()) data.players.clear();
        // While the run is live the list was just cleared, so it holds exactly the players in the
        // world now and anyone who left drops out. The contains check keeps entries unique after
        // the end, when the list only grows.
        for (var p : world.method_18456()) {
            if (!data.players.contains(p.method_5667())) data.players.add(p.method_5667());
        }

        // The end check is repeated rather than made an else, so a run that ends inside
        // tickActive() gets its first tickPostEnd() on the same tick, with ticksSinceEnd at 0.
        if (!data.hasEnded()) {
            tickRevives(world);
            tickSpectatorBounds(world);
            tickActive(elapsed);
            tickDpsMeter(world, worldTime);
        }
        if (data.hasEnded()) {
            tickPostEnd(world);
        }

        // Runs every tick for everyone in the arena, whether the run is live or ended, before the
        // death flag is cleared.
        world.method_18456().forEach(p -> {
            CurrentPlayerChallengeComponent.update(p, this);
            DelegatedUtils.applyDisarmed(p);
        });
        playerDiedThisTick = false;
    }

    /**
     * Spawns the boss or shows the waiting particles, ticks the affixes, then after the grace
     * picks at most one outcome in a fixed priority order.
     */
    private void tickActive(long elapsed) {
        // Spawn the boss once 30 s have passed; until then show spawn particles.
        if (data.bossUuid == null && elapsed >= 600) {
            spawnBoss();
        } else if (data.bossUuid == null) {
            spawnBossSpawnParticles();
        }
        // Affixes tick on every live tick, including the 600-tick wait before the boss exists.
        affixController.tick();

        // No outcome is checked until 5 ticks after the spawn time of 600, which gives the spawned
        // boss a short grace before isBossDead() or the other checks can end the run.
        if (elapsed < 605) return;

        // A staged loss takes precedence over every other outcome.
        if (pendingLoseCause != null) {
            end(MythicChallengeData.EndState.LOSE, pendingLoseCause);
        }
        else if (playerDiedThisTick) {
            // Only solo deaths set this flag; party deaths go through the lives system or
            // pendingLoseCause instead.
            end(MythicChallengeData.EndState.LOSE, MythicChallengeData.LoseCause.PLAYER_DIED);
        }
        else if (data.players.isEmpty()) {
            // An arena with nobody in it after the grace counts as the whole party leaving.
            end(MythicChallengeData.EndState.LOSE, MythicChallengeData.LoseCause.ALL_LEFT);
        }
        // Check boss death BEFORE timeout so a kill on the timer tick wins
        else if (isBossDead()) {
            // Runs before end(), because end() clears arena entities and the boss lookup in the
            // particle method would then find nothing.
            spawnBossDeathParticles();
            end(MythicChallengeData.EndState.WIN, MythicChallengeData.LoseCause.NONE);
        }
        else if (elapsed >= data.timeLimitTicks) {
            // With the default window, a boss still alive at elapsed 12,600 ends the run as a
            // timeout.
            end(MythicChallengeData.EndState.TIMEOUT, MythicChallengeData.LoseCause.NONE);
        }
    }

    /**
     * Adds to the totals only while the run is live and only for finite amounts above zero, so
     * NaN, infinities and heals never change a total.
     */
    public void recordPlayerDamage(class_3222 player, float amount) {
        if (data.hasEnded() || amount <= 0 || !Float.isFinite(amount)) return;
        damageByPlayer.computeIfAbsent(player.method_5667(), uuid -> new PlayerDamage(player.method_7334().getName())).total += amount;
        // The meter is flagged dirty only when someone is subscribed; with no subscribers the
        // damage is still tallied for the end screen.
        if (!dpsMeterSubscribers.isEmpty()) dpsMeterDirty = true;
    }

    public void setDpsMeter(class_3222 player, boolean enabled) {
        if (!enabled) {
            // The disable packet goes only to a player who was actually subscribed; remove()
            // returns false otherwise.
            if (dpsMeterSubscribers.remove(player.method_5667())) {
                ProminentBaseNetworking.CHANNEL.serverHandle(player).send(DpsMeterUpdateS2C.disabled());
            }
            return;
        }
        dpsMeterSubscribers.add(player.method_5667());
        // With damage already tallied, the next tickDpsMeter() sends at once, since setting
        // lastDpsMeterSend one interval back passes the gap check.
        if (!damageByPlayer.isEmpty()) {
            dpsMeterDirty = true;
            lastDpsMeterSend = -DPS_METER_SEND_INTERVAL;
        }
    }

    /**
     * Sends at most once every 10 ticks, and only when damage changed, someone is subscribed and
     * the party has at least two members.
     */
    private void tickDpsMeter(class_3218 world, long worldTime) {
        if (dpsMeterSubscribers.isEmpty() || !dpsMeterDirty) return;
        // This returns before the dirty flag is cleared, so a pending update waits until the party
        // has grown to two or more.
        if (data.partySize() < 2) return;
        if (worldTime - lastDpsMeterSend < DPS_METER_SEND_INTERVAL) return;
        dpsMeterDirty = false;
        lastDpsMeterSend = worldTime;

        // Fight time leaves out the 600-tick wait and is floored at 20 ticks: elapsed 700 gives
        // 100, and elapsed 610 gives 20.
        long fightTicks = Math.max(20, data.getElapsedTicks(worldTime) - 600);
        // Negating the total sorts from the highest damage down; the live entries carry rounded
        // totals, and the packet carries fightTicks.
        var entries = damageByPlayer.entrySet().stream()
            .sorted(Comparator.comparingDouble(entry -> -entry.getValue().total))
            .map(entry -> new DpsMeterUpdateS2C.Entry(entry.getKey(), entry.getValue().name,
                Math.round(entry.getValue().total)))
            .toList();
        var packet = new DpsMeterUpdateS2C(true, fightTicks, entries);
        for (var player : world.method_18456()) {
            if (dpsMeterSubscribers.contains(player.method_5667())) {
                ProminentBaseNetworking.CHANNEL.serverHandle(player).send(packet);
            }
        }
    }

    /**
     * Rate per second = total × 20 / fightTicks, rounded to an int: 3,000 damage over 600 fight
     * ticks gives 100. Flooring fightTicks at 20 keeps the divisor positive.
     */
    private List<ShowChallengeEndScreenS2C.DpsEntry> buildDpsEntries() {
        long fightTicks = Math.max(20, data.getFightTicks());
        return damageByPlayer.entrySet().stream()
            .sorted(Comparator.comparingDouble(entry -> -entry.getValue().total))
            .map(entry -> new ShowChallengeEndScreenS2C.DpsEntry(entry.getKey(),
                entry.getValue().name,
                (int) Math.round(entry.getValue().total * 20.0 / fightTicks),
                Math.round(entry.getValue().total)))
            .toList();
    }

    private boolean isBossDead() {
        // Before the boss spawns there is nothing to kill, so a run can't be won during the wait.
        if (data.bossUuid == null) return false;
        return affixController.allBossesDead(worldHandle.asWorld());
    }

    public MythicBossEntry bossEntry() {
        return bossEntry;
    }

    // A run without a boss entry allows flight.
    public boolean allowsFlight() {
        // Flight is allowed when there is no boss entry; otherwise the entry's own flag decides.
        return bossEntry == null || bossEntry.allowFlight();
    }

    // --- Challenge-mode life rules ------------------------------------------------
    //
    public boolean onDeathIntercepted(class_3222 player) {
        // A death while this player's revive is still pending is absorbed.
        if (data.hasPendingLifeUse(player.method_5667())) {
            player.method_6033(player.method_6063());
            return true;
        }
        // The dying player is recorded as deadPlayer before any other check, even after the end,
        // so the end popup names the last player recorded. Paths that return true heal the player
        // and keep them in play; paths that return false leave the player untouched.
        data.deadPlayer = player.method_5667();
        if (data.hasEnded()) {
            return false;
        }
        var world = worldHandle.asWorld();
        // Dummy players count toward the party, so one real player plus one dummy takes the lives
        // path instead of the solo loss.
        if (world.method_18456().size() + data.dummyPlayers < 2) {
            playerDiedThisTick = true; // solo run: no lives minigame
            return false;
        }
        // This check comes before a life use is added, so a death that finds no lives left stages
        // a loss rather than spending a life.
        if (data.livesRemaining() <= 0) {
            // deferred to tick()
            pendingLoseCause = MythicChallengeData.LoseCause.OUT_OF_LIVES;
            return false;
        }

        // The revive is due 1,200 ticks (60 s) later; tickRevives() marks it revived once world
        // time reaches reviveTime.
        var lifeUse = new MythicChallengeData.LifeUse(player.method_5667(),
            player.method_7334().getName(), world.method_8510() + 1200L);
        data.lifeUses.add(lifeUse);
        // The player stays alive at full health and is moved to spectator mode until the revive
        // comes due.
        player.method_5646();
        player.method_6033(player.method_6063());
        player.method_7336(class_1934.field_9219);
        world.method_8396(null, player.method_24515(), class_3417.field_19344,
            class_3419.field_15248, 1.0f, 0.8f);
        // livesRemaining() is read after the new life use was added, so the message shows the
        // lives left after this death.
        world.method_18456().forEach(p -> p.method_43496(
            class_2561.method_43469("prominent.challenge.life_lost", lifeUse.takerName, data.livesRemaining())));

        // Everyone left is spectating and no dummies keep the party alive: team wiped.
        if (data.dummyPlayers == 0 && world.method_18456().stream().allMatch(class_3222::method_7325)) {
            pendingLoseCause = MythicChallengeData.LoseCause.TEAM_WIPED;
        }
        return true;
    }

    /**
     * First marks every life use that has come due as revived, then handles each spectator who has
     * used a life: a countdown while a revive is pending, a revive once none is.
     */
    private void tickRevives(class_3218 world) {
        for (var lifeUse : data.lifeUses) {
            if (!lifeUse.revived && world.method_8510() >= lifeUse.reviveTime) lifeUse.revived = true;
        }
        // Loops over a copy, because revivePlayer() teleports players while the loop runs.
        for (var player : List.copyOf(world.method_18456())) {
            // Non-spectators and spectators who never used a life are skipped, so spectators with
            // no lives history are left alone.
            if (!player.method_7325() || !data.hasAnyLifeUse(player.method_5667())) continue;
            if (data.hasPendingLifeUse(player.method_5667())) {
                sendReviveCountdown(world, player);
            } else {
                revivePlayer(player);
            }
        }
    }

    private void sendReviveCountdown(class_3218 world, class_3222 player) {
        var lifeUse = data.lifeUses.stream()
            .filter(u -> u.taker.equals(player.method_5667()) && !u.revived)
            .findFirst().orElse(null);
        if (lifeUse == null) return;
        long ticksLeft = lifeUse.reviveTime - world.method_8510();
        // Example: with a revive due at tick 10,000, the action bar shows 60 at tick 8,800 and 59
        // at tick 8,820; the ticks in between send nothing.
        if (ticksLeft % 20 != 0) return; // send once per second with actionBar
        player.method_7353(
            class_2561.method_43469("prominent.challenge.reviving_in", ticksLeft / 20)
                .method_27692(class_124.field_1061), true);
    }

    /**
     * Puts the player back in survival at ARENA_ENTRY at full health, clears their effects, then
     * adds three 100-tick (5 s) effects with amplifiers 1, 1 and 0, and tells everyone in the
     * arena.
     */
    private void revivePlayer(class_3222 player) {
        var world = worldHandle.asWorld();
        player.method_7336(class_1934.field_9215);
        player.method_14251(world, ARENA_ENTRY.field_1352, ARENA_ENTRY.field_1351, ARENA_ENTRY.field_1350, 180f, 0f);
        player.method_6033(player.method_6063());
        LivingEntityMixinDelegate.safeClearStatusEffects(player);
        player.method_6092(new class_1293(class_1294.field_5924, 100, 1));
        player.method_6092(new class_1293(class_1294.field_5898, 100, 1));
        player.method_6092(new class_1293(class_1294.field_5918, 100, 0));
        world.method_8396(null, class_2338.method_49638(ARENA_ENTRY), class_3417.field_14931,
            class_3419.field_15248, 0.8f, 1.2f);
        world.method_18456().forEach(p -> p.method_43496(
            class_2561.method_43469("prominent.challenge.revived", player.method_7334().getName())));
    }

    // Spectating players who have used a life are kept inside the arena bounds.
    private void tickSpectatorBounds(class_3218 world) {
        for (var player : world.method_18456()) {
            if (!player.method_7325() || !data.hasAnyLifeUse(player.method_5667())) continue;
            var pos = player.method_19538();
            // Clamps each axis on its own; a position already inside the box comes back equal and
            // is skipped.
            var clamped = new class_243(
                class_3532.method_15350(pos.field_1352, SPECTATOR_MIN_XZ, SPECTATOR_MAX_XZ),
                class_3532.method_15350(pos.field_1351, SPECTATOR_MIN_Y, SPECTATOR_MAX_Y),
                class_3532.method_15350(pos.field_1350, SPECTATOR_MIN_XZ, SPECTATOR_MAX_XZ)
            );
            if (clamped.equals(pos)) continue;
            // Push a touch past the boundary, not onto it.
            var inward = clamped.method_1020(pos).method_1029().method_1021(0.5);
            var landing = clamped.method_1019(inward);
            player.field_13987.method_14363(landing.field_1352, landing.field_1351, landing.field_1350,
                player.method_36454(), player.method_36455());
            // The player's velocity is zeroed and sent to their client along with the new
            // position.
            player.method_18799(class_243.field_1353);
            player.field_13987.method_14364(new class_2743(player));
        }
    }

    /**
     * Post-end timeline, counted from endTime: spectators with a used life are revived and popups
     * go out from tick 0, entities are swept every 20 ticks, portal particles run from 20, and the
     * portal and reward come at 80.
     */
    private void tickPostEnd(class_3218 world) {
        long ticksSinceEnd = world.method_8510() - data.endTime;

        // end() marks every life use revived, so any spectator who used a life is brought back
        // here; once they are out of spectator mode this skips them.
        for (var player : List.copyOf(world.method_18456())) {
            if (!player.method_7325() || !data.hasAnyLifeUse(player.method_5667())) continue;
            revivePlayer(player);
        }

        // cleanup loose entities every second
        if (ticksSinceEnd % 20L == 0) {
            // The first sweep falls on ticksSinceEnd 0, the same tick on which end() has already
            // cleared once.
            clearArenaEntities(world);
        }

        // Portal particles from 1 s after the end; the exit portal and the
        // reward come at 4 s.
        if (!exitPortalSpawned && ticksSinceEnd >= 20) {
            // Particles play every tick from 20 until the portal appears at 80, which is 60 ticks
            // of them.
            spawnPortalSpawnParticles();
        }

        if (!exitPortalSpawned && ticksSinceEnd >= 80) {
            ChallengePortalEntity portal = ProminentBaseEntities.CHALLENGE_PORTAL.method_5883(world);
            if (portal != null) {
                // The portal takes spawnPos, the overworld spot the run was started from.
                portal.initAsExit(spawnPos);
                portal.method_33574(PORTAL_POS.method_46558().method_1023(0, 1, 0));
                world.method_8649(portal);
            }
            world.method_8396(null, PORTAL_POS, class_3417.field_14981, class_3419.field_15245, 1.0f, 1.0f);
            // The flag is set whether or not the portal entity was created.
            exitPortalSpawned = true;
        }

        if (!rewardGiven && ticksSinceEnd >= 80) {
            // giveReward() returns false while nobody can take the reward, so delivery is tried
            // again every tick; close() hands it over if it never succeeds.
            rewardGiven = giveReward(world);
        }

        // A deferred refund is retried once every 20 world ticks; refundHourglass() resets
        // pendingRefundLevel to -1 once it succeeds.
        if (pendingRefundLevel >= 0 && world.method_8510() % 20 == 0) {
            refundHourglass(pendingRefundLevel);
        }

        if (ticksSinceEnd >= 0) {
            // Popups are offered on every post-end tick, so a player who enters the arena later
            // still gets theirs, once.
            sendEndPopups(world);
        }
    }

    private void sendEndPopups(class_3218 world) {
        var records = MythicChallengeRecordsComponent.KEY.get(world.method_8503().method_3845());
        // Built once, and only when someone still needs a popup.
        List<ShowChallengeEndScreenS2C.DpsEntry> dpsEntries = null;
        for (var p : List.copyOf(world.method_18456())) {
            // one popup per player per challenge
            if (!popupSentTo.add(p.method_5667())) continue;
            if (dpsEntries == null) {
                dpsEntries = buildDpsEntries();
            }
            boolean isWin = data.endState == MythicChallengeData.EndState.WIN;
            if (isWin)  p.method_17356(class_3417.field_14709, class_3419.field_15248, 1.0f, 1.0f);
            else        p.method_17356(class_3417.field_14792, class_3419.field_15248, 1.0f, 1.0f);

            // Non-wins show no upgrade and award no cinders.
            int upgrade = isWin ? data.getWinUpgrade() : 0;
            int cindersReward = isWin ? getTotalCinderReward() : 0;

            // The name stays empty when the dead player is neither online nor in the server's
            // profile cache.
            String deadPlayerName = "";
            if (data.deadPlayer != null) {
                var deadPlayer = world.method_8503().method_3760().method_14602(data.deadPlayer);
                if (deadPlayer != null && deadPlayer.method_5477() != null) {
                    deadPlayerName = deadPlayer.method_5477().getString();
                } else {
                    // A player who has left is named from the server's profile cache.
                    deadPlayerName = world.method_8503().method_3793().method_14512(data.deadPlayer)
                        .map(profile -> profile.getName()).orElse("");
                }
            }

            ProminentBaseNetworking.CHANNEL.serverHandle(p).send(new ShowChallengeEndScreenS2C(
                data.endState, data.loseCause, records.getPopupStats(p, data),
                data.challengeLevel, bossId(), upgrade, data.getFightTicks(), cindersReward, deadPlayerName,
                dpsEntries
            ));

            if (isWin) {
                // Cinders are granted with the popup, so each player in the arena after a win
                // receives them once.
                CindersHelper.addCinders(p, cindersReward);
                // Notify the optional win hook, if one is registered.
                if (MythicChallengeHooks.winListener != null) {
                    // Each winner's listener call gets its own copy of the essence stack.
                    MythicChallengeHooks.winListener.onChallengeWin(p, essenceReward.method_7972());
                }
            }
        }
    }

    /**
     * Sets the end state and time first, so the records entry and the post-end timeline use the
     * final outcome. Every life use is then forced to revived, so tickPostEnd() returns all
     * spectators to play.
     */
    private void end(MythicChallengeData.EndState state, MythicChallengeData.LoseCause cause) {
        data.endState = state;
        data.loseCause = cause;
        data.endTime = worldHandle.asWorld().method_8510();
        data.lifeUses.forEach(lifeUse -> lifeUse.revived = true);
        affixController.onChallengeEnd();
        // Clear leftover mobs/entities so the arena is clean
        clearArenaEntities(worldHandle.asWorld());
        var records = MythicChallengeRecordsComponent.KEY.get(worldHandle.asWorld().method_8503().method_3845());
        // The records get this run's data, whether it was a win, and the boss id string.
        records.record(data, data.endState == MythicChallengeData.EndState.WIN, bossId());
        if (data.endState == MythicChallengeData.EndState.WIN) {
            spawnWinParticles();
            // The essence reward is rolled for the displayed level, challengeLevel + 1.
            essenceReward = MythicEssenceReward.roll(
                data.challengeLevel + 1, worldHandle.asWorld().field_9229);
        }
        if (data.endState != MythicChallengeData.EndState.WIN) {
            // Losses and timeouts refund one level lower, never below 0: level 3 refunds 2 and
            // level 0 refunds 0. A cancelled run refunds its full level instead.
            refundHourglass(Math.max(0, data.challengeLevel - 1));
        }
    }

    private void clearArenaEntities(class_3218 world) {
        var toRemove = new ArrayList<class_1297>();
        // Removals are collected first and applied after the loop, so the entity iteration is not
        // changed while it runs.
        for (var entity : world.method_27909()) {
            // Spare players, the exit portal, dropped items and experience orbs
            if (entity instanceof class_3222) continue;
            if (entity instanceof ChallengePortalEntity) continue;
            if (entity instanceof class_1542) continue;
            if (entity instanceof class_1303) continue;
            // Keep player pets/mounts — they are rescued to the overworld by close().
            boolean isPlayerPet = false;
            // Pets and mounts of anyone in data.players are spared; after the end that list still
            // holds players who left, because tick() stops clearing it.
            for (UUID playerId : data.players) {
                if (MythicChallengeTeleportHelper.isPlayerPetOrMount(entity, playerId)) {
                    isPlayerPet = true;
                    break;
                }
            }
            if (isPlayerPet) continue;
            toRemove.add(entity);
        }
        toRemove.forEach(e -> e.method_31472());
    }

    // Delivers the win hourglass to the player who started the run, else to a
    // random party member. Returns false when nobody could receive it, so the
    // caller tries again later; non-wins need no reward and return true.
    private boolean giveReward(class_3218 world) {
        // Non-wins return true here, so rewardGiven becomes true without any item being given.
        if (data.endState != MythicChallengeData.EndState.WIN) return true;
        var server = world.method_8503();
        class_3222 target = null;
        if (data.initializingPlayer != null) {
            target = server.method_3760().method_14602(data.initializingPlayer);
        }
        if (target == null && !data.players.isEmpty()) {
            // A random member is drawn on each call; if that member is offline the call returns
            // false and the next tick draws again.
            target = server.method_3760().method_14602(
                data.players.get(world.field_9229.method_43048(data.players.size())));
        }
        if (target == null) return false;
        // The reward is soulbound to whoever receives it, which may not be the starter.
        RewardDelivery.give(target, buildWinReward(world, target.method_5667()));
        return true;
    }

    /** Builds the hourglass awarded on a WIN: upgraded level, a different boss,
     *  fresh affixes, stamped with the week and soulbound when an owner is given. */
    private class_1799 buildWinReward(class_3218 world, @Nullable UUID soulbindTo) {
        var reward = new class_1799(ProminentBaseItems.HOURGLASS);
        // The new level is challengeLevel + getWinUpgrade().
        HourglassItem.setLevel(reward, data.challengeLevel + data.getWinUpgrade());
        // When no boss is returned for the exclusion, no boss is set on the hourglass.
        var nextBoss = MythicBossEntry.getRandomExcluding(world, bossEntry);
        if (nextBoss != null) {
            HourglassItem.setBoss(reward, nextBoss.type());
        }
        // Win rewards roll fresh affixes, while refunds keep this run's data.affixes.
        HourglassItem.rollAffixes(reward, world.field_9229);
        HourglassItem.stampWeek(reward);
        if (soulbindTo != null) {
            Soulbinding.setOwner(reward, soulbindTo);
        }
        return reward;
    }

    private int getTotalCinderReward() {
        // The win upgrade is added as a flat bonus on top of the level's base cinder amount.
        return MythicChallengeData.getCinderReward(data.challengeLevel) + data.getWinUpgrade();
    }

    public String bossId() {
        // Returns the registry id string, or an empty string with no boss entry; this is also the
        // form that restore parses back.
        return bossEntry != null ? class_7923.field_41177.method_10221(bossEntry.type()).toString() : "";
    }

    // Ends a run that never got its boss, refunding the hourglass at its full level.
    private void cancelAndRefund() {
        // Sets the timeout state directly instead of calling end(), so there is no records entry,
        // no entity clear and no affix end hook. The refund is for the full level.
        refundHourglass(data.challengeLevel);
        data.endState = MythicChallengeData.EndState.TIMEOUT;
        data.endTime = worldHandle.asWorld().method_8510();
    }

    // Gives the refund hourglass to the player who started the run, else to any
    // online party member; with nobody online the level is kept for a retry.
    private void refundHourglass(int level) {
        // Once one refund has gone out, every later call does nothing; a level deferred for later
        // is also covered by this flag.
        if (hourglassRefunded) return;
        var world = worldHandle.asWorld();
        var server = world.method_8503();
        class_3222 target = null;
        if (data.initializingPlayer != null) {
            target = server.method_3760().method_14602(data.initializingPlayer);
        }

        if (target == null) {
            // The first party member found online, in data.players order, gets the refund.
            for (UUID playerId : data.players) {
                target = server.method_3760().method_14602(playerId);
                if (target != null) break;
            }
        }
        if (target == null) {
            pendingRefundLevel = level; // tickPostEnd() and close() pick this up
            return;
        }

        RewardDelivery.give(target, buildRefund(level));
        hourglassRefunded = true;
        pendingRefundLevel = -1;
    }

    /**
     * If the boss had spawned, the refund asks for a boss other than this one; before the spawn it
     * keeps the same boss. Affixes are kept, and the item is bound to the starter whoever receives
     * it.
     */
    private class_1799 buildRefund(int level) {
        var refund = new class_1799(ProminentBaseItems.HOURGLASS);
        HourglassItem.setLevel(refund, level);
        var world = worldHandle.asWorld();
        var refundBoss = data.bossUuid != null
            ? MythicBossEntry.getRandomExcluding(world, bossEntry) : null;
        // Falls back to this run's boss entry when no other boss is returned; with neither, no
        // boss is set.
        if (refundBoss == null) refundBoss = bossEntry;
        if (refundBoss != null) {
            HourglassItem.setBoss(refund, refundBoss.type());
        }
        HourglassItem.setAffixes(refund, data.affixes);
        HourglassItem.stampWeek(refund);
        // Soulbind to the player who started the run.
        if (data.initializingPlayer != null) {
            Soulbinding.setOwner(refund, data.initializingPlayer);
        }
        return refund;
    }

    // Full-party scaling applies once the displayed level (challengeLevel + 1)
    // reaches the configured minimum.
    public boolean isFullPartyScaled() {
        // Example: with a configured minimum of 5, challengeLevel 4 (shown as 5) qualifies and
        // challengeLevel 3 does not.
        return data.challengeLevel + 1 >= MythicScalingConfig.get().full_party_min_level;
    }

    // With full-party scaling on, the boss scales as if the party were full.
    public int scalingPartySize() {
        return isFullPartyScaled() ? MAX_PLAYERS : data.partySize();
    }

    /**
     * With nobody present, spawning is replaced by cancelling the run with a full-level refund.
     */
    public void spawnBoss() {
        var world = worldHandle.asWorld();
        if (data.players.isEmpty()) {
            cancelAndRefund();
            return;
        }

        int displayLevel = data.challengeLevel + 1;
        // With no boss entry, bossUuid stays null, so each later tick calls spawnBoss() again.
        if (bossEntry == null) return;
        var boss = bossEntry.spawn(world, BOSS_POS, displayLevel, scalingPartySize());
        // A non-null bossUuid marks the spawn as done; restore also uses it to tell a pre-spawn
        // save from a mid-fight one.
        data.bossUuid = boss.method_5667();
        affixController.onBossSpawned(boss);

        var center = BOSS_POS.method_46558();
        var r = world.field_9229;

        world.method_8396(null, BOSS_POS, class_3417.field_14813, class_3419.field_15251, 1.5f, 0.4f);
        // Twenty two-colour dust particles spread over a 3×2×3 box above the boss position, at a
        // faster speed than the waiting particles.
        for (int i = 0; i < 20; i++) {
            double ox = (r.method_43058() - 0.5) * 3;
            double oy = r.method_43058() * 2;
            double oz = (r.method_43058() - 0.5) * 3;
            world.method_14199(new class_5743(new Vector3f(0.537f, 0.886f, 0.376f), new Vector3f(0.6314f, 0.7607f, 0.2275f), 1.0f + r.method_43057() * 0.5f),
                                center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, 0, 0, 0.15);
        }
    }

    public void teleportPlayerOut(class_3222 player) {
        class_3218 overworld = worldHandle.asWorld().method_8503().method_30002();
        MythicChallengeTeleportHelper.teleportPlayerOut(player, overworld, spawnPos);
    }

    // Close once the run has ended and the arena is empty; while someone is still
    // owed a return, wait up to 10 minutes after the end.
    public boolean shouldClose() {
        // An arena that still has players in it, or a run that hasn't ended, never closes.
        if (!(data.hasEnded() && worldHandle.asWorld().method_18456().isEmpty())) return false;
        if (pendingReturn.isEmpty()) return true;
        // 12,000 ticks is 10 minutes at 20 ticks per second; while anyone is owed a return, the
        // world is kept that long so summonReturningPlayer() can still bring them back.
        return worldHandle.asWorld().method_8510() - data.endTime > 12_000L;
    }

    /**
     * Order matters: offline saves are redirected, pets rescued and online players moved out
     * before items are handed over and the world is deleted.
     */
    public void close() {
        // Offline players saved in this world are moved out through their
        // stored player data.
        OfflineDataLookup.savedPlayers().forEach(this::teleportOfflinePlayerOutIfInChallenge);

        var overworld = worldHandle.asWorld().method_8503().method_30002();
        // rescue challenge pets/mounts before the dimension is deleted
        for (UUID playerId : data.players) {
            MythicChallengeTeleportHelper.rescuePlayerPets(
                worldHandle.asWorld(), playerId, overworld, spawnPos);
        }
        for (var player : List.copyOf(worldHandle.asWorld().method_18456())) {
            // Spectators who used a life are put back in survival at full health before leaving.
            if (player.method_7325() && data.hasAnyLifeUse(player.method_5667())) {
                player.method_7336(class_1934.field_9215);
                player.method_6033(player.method_6063());
            }
            teleportPlayerOut(player);
        }

        // Anything still undelivered goes to the initializing player before the
        // world is deleted.
        if (pendingRefundLevel >= 0) {
            // pendingRefundLevel is cleared and hourglassRefunded is set, so nothing else can hand
            // the refund out again.
            giveToInitializingPlayer(buildRefund(pendingRefundLevel));
            pendingRefundLevel = -1;
            hourglassRefunded = true;
        }
        // An undelivered win reward goes to the starter and is bound to them; with no starter it
        // is unbound and dropped at spawn.
        if (data.endState == MythicChallengeData.EndState.WIN && !rewardGiven) {
            giveToInitializingPlayer(buildWinReward(worldHandle.asWorld(), data.initializingPlayer));
            rewardGiven = true;
        }
        // Deleting the world is the last step, after everything has been moved out of it.
        worldHandle.delete();
    }

    // Without an initializing player, the hourglass is dropped above the spawn
    // position in the overworld.
    private void giveToInitializingPlayer(class_1799 hourglass) {
        var server = worldHandle.asWorld().method_8503();
        if (data.initializingPlayer == null) {
            // The item is dropped one block above spawnPos, at the centre of that block.
            var pos = spawnPos.method_10084().method_46558();
            class_1264.method_5449(
                server.method_30002(), pos.field_1352, pos.field_1351, pos.field_1350, hourglass);
            return;
        }
        RewardDelivery.give(server, data.initializingPlayer, hourglass);
    }

    // A mid-fight disconnect costs a life, like a death; without lives left or
    // anyone else in the arena, the run is lost.
    public void onPlayerDisconnected(class_3222 player) {
        UUID playerId = player.method_5667();
        // Every disconnecting player is owed a return, even after the end or before the boss has
        // spawned.
        pendingReturn.add(playerId);
        // Before the spawn or after the end, a disconnect costs no life and stages no loss.
        if (data.hasEnded() || data.bossUuid == null) return;
        // A life is already charged to this player.
        if (data.hasPendingLifeUse(playerId)) return;
        var world = worldHandle.asWorld();
        var remaining = world.method_18456().stream()
            .filter(p -> !p.method_5667().equals(playerId))
            .toList();
        // Dummies count as company, so a lone real player who has a dummy spends a life instead of
        // losing.
        if (remaining.isEmpty() && data.dummyPlayers == 0) {
            // Solo, abandoned: deferred to tick().
            data.deadPlayer = playerId;
            pendingLoseCause = MythicChallengeData.LoseCause.DISCONNECTED;
            return;
        }
        // The absent player is named as deadPlayer for the popup, and the loss is applied by
        // tickActive().
        if (data.livesRemaining() <= 0) {
            data.deadPlayer = playerId;
            pendingLoseCause = MythicChallengeData.LoseCause.OUT_OF_LIVES;
            return;
        }
        // Unlike a death, the player isn't healed or moved to spectator here; onPlayerJoined()
        // applies that if they come back while the revive is pending.
        var lifeUse = new MythicChallengeData.LifeUse(playerId, player.method_7334().getName(),
            world.method_8510() + 1200L);
        data.lifeUses.add(lifeUse);
        world.method_8396(null, player.method_24515(), class_3417.field_19344,
            class_3419.field_15248, 1.0f, 0.8f);
        remaining.forEach(p -> p.method_43496(
            class_2561.method_43469("prominent.challenge.life_lost_disconnect", lifeUse.takerName, data.livesRemaining())));
        // The remaining players are checked without the one who left; if all of them are
        // spectating and there are no dummies, the team is wiped.
        if (data.dummyPlayers == 0 && remaining.stream().allMatch(class_3222::method_7325)) {
            pendingLoseCause = MythicChallengeData.LoseCause.TEAM_WIPED;
        }
    }

    // A player rejoining while their revive is pending goes back to spectating;
    // one whose revive time has passed is revived.
    public void onPlayerJoined(class_3222 player) {
        // Clears the owed return even after the end, so shouldClose() no longer waits for this
        // player.
        pendingReturn.remove(player.method_5667());
        if (data.hasEnded()) return;
        // A player with a pending revive is put back into spectator at full health if they come
        // back outside it.
        if (data.hasPendingLifeUse(player.method_5667())) {
            if (!player.method_7325()) {
                player.method_5646();
                player.method_6033(player.method_6063());
                player.method_7336(class_1934.field_9219);
            }
            return;
        }
        // A used life whose revive time has already passed revives the player at once.
        if (data.hasAnyLifeUse(player.method_5667())) {
            revivePlayer(player);
        }
    }

    public boolean isPendingReturn(UUID player) {
        return pendingReturn.contains(player);
    }

    public void summonReturningPlayer(class_3222 player) {
        // a player who left a run still standing returns standing
        if (player.method_7325() && !data.hasAnyLifeUse(player.method_5667())) {
            player.method_7336(class_1934.field_9215);
        }
        // Moves the player across dimensions to ARENA_ENTRY with zero velocity, then applies the
        // join rules, which also clear pendingReturn.
        FabricDimensions.teleport(player, worldHandle.asWorld(),
            new class_5454(ARENA_ENTRY, class_243.field_1353, 180f, 0f));
        onPlayerJoined(player);
    }

    /**
     * Only saves whose stored Dimension parses to this world's id are edited; an unparseable value
     * gives null, which doesn't match.
     */
    private void teleportOfflinePlayerOutIfInChallenge(UUID playerId) {
        class_2487 playerNbt = OfflineDataLookup.get(playerId);
        if (playerNbt == null) return;

        class_2960 dimensionId = class_2960.method_12829(playerNbt.method_10558("Dimension"));
        if (!this.id.equals(dimensionId)) return;

        OfflineDataLookup.edit(playerId, this::editOfflineNbt);
    }

    /**
     * Rewrites a stored save so the player stands centred one block above spawnPos in the
     * overworld in survival: spawnPos (100, 64, -20) becomes (100.5, 65, -19.5).
     */
    public class_2487 editOfflineNbt(class_2487 nbt) {
        nbt.method_10582("Dimension", "overworld");

        class_2499 position = new class_2499();
        position.add(class_2489.method_23241(spawnPos.method_10263() + 0.5));
        position.add(class_2489.method_23241(spawnPos.method_10264() + 1));
        position.add(class_2489.method_23241(spawnPos.method_10260() + 0.5));
        nbt.method_10566("Pos", position);
        nbt.method_10569("playerGameType", class_1934.field_9215.method_8379());
        return nbt;
    }

    /**
     * Static, so it is shared by every challenge and built only on the first call.
     */
    private static Map<class_1923, List<class_3499.class_3501>> cachedStructure = null;

    /**
     * Loads the challenge_arena template, throwing if it is missing, flattens all of its block
     * lists into one list, and groups the blocks by the chunk position each one falls in.
     */
    private static Map<class_1923, List<class_3499.class_3501>> getOrCreateStructure(class_3218 world) {
        if (cachedStructure != null) return cachedStructure;
        var structure = world.method_14183().method_15094(ProminentBase.id("challenge_arena")).orElseThrow();
        List<class_3499.class_3501> blocks = structure.field_15586.stream().map(class_3499.class_5162::method_27125).reduce(new ArrayList<>(), (acc, partBlocks) -> {acc.addAll(partBlocks); return acc;});
        var chunks = new HashMap<class_1923, List<class_3499.class_3501>>();

        for (var block : blocks) {
            var pos = new class_1923(block.comp_1341());
            chunks.computeIfAbsent(pos, p -> new ArrayList<>()).add(block);
        }

        return cachedStructure = chunks;
    }

    public static boolean isChallengeWorld(class_1937 world) {
        // Checks only the path of the dimension id, not its namespace.
        return world.method_27983().method_29177().method_12832().startsWith("mythic_challenge_");
    }

    @Nullable
    public static MythicChallenge forWorld(class_1937 world) {
        // Client-side worlds and non-challenge worlds return null without looking anything up.
        if (world.method_8608() || !isChallengeWorld(world)) return null;
        var server = world.method_8503();
        if (server == null) return null;
        return MythicChallengesComponent.KEY.get(server.method_3845()).getChallenge(uuidFromWorld(world));
    }

    public static UUID uuidFromWorld(class_1937 world) {
        // The prefix is removed first, because its own underscores would otherwise also become
        // dashes; a path that isn't a UUID makes UUID.fromString throw.
        String path = world.method_27983().method_29177().method_12832()
            .replace("mythic_challenge_", "").replace("_", "-");
        return UUID.fromString(path);
    }

    // --- Particles -------------------------------------------------------------------

    private void spawnBossSpawnParticles() {
        var world = worldHandle.asWorld();
        var center = BOSS_POS.method_46558();
        var r = world.field_9229;
        // Five particles per tick during the 600-tick wait, at a lower speed (0.05) than the
        // 20-particle burst at spawn.
        for (int i = 0; i < 5; i++) {
            double ox = (r.method_43058() - 0.5) * 3;
            double oy = r.method_43058() * 2;
            double oz = (r.method_43058() - 0.5) * 3;
            world.method_14199(new class_5743(new Vector3f(0.537f, 0.886f, 0.376f), new Vector3f(0.6314f, 0.7607f, 0.2275f), 1.0f + r.method_43057() * 0.5f),
                                center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, 0, 0, 0.05);
        }
    }

    private void spawnBossDeathParticles() {
        var world = worldHandle.asWorld();
        // Centred on the boss's current position; does nothing when the boss entity can't be
        // found.
        if (data.bossUuid == null) return;
        var boss = world.method_14190(data.bossUuid);
        if (boss == null) return;
        var center = boss.method_19538();

        var r = world.field_9229;
        world.method_8396(null, class_2338.method_49638(center), class_3417.field_15152, class_3419.field_15251, 2.0f, 0.8f);
        // Thirty particles of one type in a 4×3×4 box, then twenty two-colour dust particles in a
        // 3×2×3 box.
        for (int i = 0; i < 30; i++) {
            double ox = (r.method_43058() - 0.5) * 4;
            double oy = r.method_43058() * 3;
            double oz = (r.method_43058() - 0.5) * 4;
            world.method_14199(class_2398.field_11221, center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, 0, 0, 0.1);
        }
        for (int i = 0; i < 20; i++) {
            double ox = (r.method_43058() - 0.5) * 3;
            double oy = r.method_43058() * 2;
            double oz = (r.method_43058() - 0.5) * 3;
            world.method_14199(new class_5743(new Vector3f(0.537f, 0.886f, 0.376f), new Vector3f(0.6314f, 0.7607f, 0.2275f), 1.0f + r.method_43057() * 0.5f),
                                center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, 0, 0, 0.1);
        }
    }

    private void spawnPortalSpawnParticles() {
        var world = worldHandle.asWorld();
        var center = PORTAL_POS.method_46558();
        var r = world.field_9229;
        // Eight dust particles a tick in a 2.5-block box around the centre of PORTAL_POS, each
        // with a small downward offset.
        for (int i = 0; i < 8; i++) {
            double ox = (r.method_43058() - 0.5) * 2.5;
            double oy = r.method_43058() * 2.5;
            double oz = (r.method_43058() - 0.5) * 2.5;
            world.method_14199(new class_5743(new Vector3f(0.537f, 0.886f, 0.376f), new Vector3f(0.6314f, 0.7607f, 0.2275f), 1.2f + r.method_43057() * 0.7f),
                                center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, -0.1, 0, 0.05);
        }
    }

    private void spawnWinParticles() {
        var world = worldHandle.asWorld();
        var center = BOSS_POS.method_46558();
        var r = world.field_9229;
        // Played once from end() on a win: a sound at the boss position, then 40 dust particles in
        // a 5×4×5 box and 20 of another type in a 4×3×4 box.
        world.method_8396(null, BOSS_POS, class_3417.field_14931, class_3419.field_15248, 2.0f, 0.8f);
        for (int i = 0; i < 40; i++) {
            double ox = (r.method_43058() - 0.5) * 5;
            double oy = r.method_43058() * 4;
            double oz = (r.method_43058() - 0.5) * 5;
            world.method_14199(new class_5743(new Vector3f(0.537f, 0.886f, 0.376f), new Vector3f(0.6314f, 0.7607f, 0.2275f), 1.0f + r.method_43057() * 0.5f),
                                center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, 0.05, 0, 0.05);
        }
        for (int i = 0; i < 20; i++) {
            double ox = (r.method_43058() - 0.5) * 4;
            double oy = r.method_43058() * 3;
            double oz = (r.method_43058() - 0.5) * 4;
            world.method_14199(class_2398.field_11220, center.field_1352 + ox, center.field_1351 + oy, center.field_1350 + oz, 1, 0, 0.05, 0, 0.05);
        }
    }
}
