/*
 * Holds one run's mutable state and converts it to and from NBT. Party members, dummy players and
 * life uses feed partySize and livesRemaining. endState marks the run as over, and getWinUpgrade
 * and getCinderReward turn its timing and level into rewards. toNbt writes the optional UUIDs and
 * endState only when set, and fromNbt reads each back as null when absent, so an unfinished run
 * restores with hasEnded false.
 */
package garbevan.prominentbase.mythicchallenge;

import garbevan.prominentbase.mythicchallenge.affix.MythicAffix;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;

/** The saved state of one run: party, timings, lives and outcome. */
public class MythicChallengeData {
    /** Lives a party of two or more shares in a run. */
    public static final int LIVES = 3;

    public enum EndState { WIN, LOSE, TIMEOUT }

    public enum LoseCause { NONE, PLAYER_DIED, ALL_LEFT, OUT_OF_LIVES, TEAM_WIPED, DISCONNECTED }

    /**
     * One spent shared life: who took it, their name and the recorded reviveTime; revived marks it
     * as settled, which ends it being pending.
     */
    public static class LifeUse {
        public final UUID taker;
        public final String takerName;
        public final long reviveTime;
        public boolean revived;

        public LifeUse(UUID taker, String takerName, long reviveTime) {
            this.taker = taker;
            this.takerName = takerName;
            this.reviveTime = reviveTime;
        }
    }

    public UUID initializingPlayer;
    public int challengeLevel;
    public long startTime;
    public long endTime;
    public int timeLimitTicks;
    public List<MythicAffix> affixes = new ArrayList<>();
    public final List<UUID> players = new ArrayList<>();
    public UUID bossUuid;
    public UUID deadPlayer;
    public int dummyPlayers;
    public final List<LifeUse> lifeUses = new ArrayList<>();
    public EndState endState;
    public LoseCause loseCause = LoseCause.NONE;

    public boolean hasEnded() {
        return endState != null;
    }

    /**
     * An affix counts only once the run's level has unlocked it, so a run can list affixes that
     * stay inactive.
     */
    public boolean hasActiveAffix(MythicAffix affix) {
        return affixes.contains(affix) && affix.isUnlocked(challengeLevel);
    }

    public long getElapsedTicks(long worldTime) {
        return worldTime - startTime;
    }

    /** Ticks from the boss spawn (600 ticks after the start) to the end. */
    public long getFightTicks() {
        // Worked: a run started at 1000 and ended at 4000 gives 4000 − 1000 − 600 = 2400 fight
        // ticks; ending within the first 600 ticks clamps to 0.
        return Math.max(0, endTime - startTime - 600);
    }

    public int partySize() {
        // Dummy players count toward party size but are not in players, so they get no records and
        // match no UUID-based checks.
        return players.size() + dummyPlayers;
    }

    public int livesRemaining() {
        // Each life use costs one of the shared lives whether or not the player was revived; more
        // uses than LIVES still read as 0.
        return Math.max(0, LIVES - lifeUses.size());
    }

    public boolean hasPendingLifeUse(UUID player) {
        return lifeUses.stream().anyMatch(u -> u.taker.equals(player) && !u.revived);
    }

    public boolean hasAnyLifeUse(UUID player) {
        return lifeUses.stream().anyMatch(u -> u.taker.equals(player));
    }

    /** Levels a win adds: 1, plus 1 for each third of the fight window left unused (up to 3). */
    public int getWinUpgrade() {
        if (endState != EndState.WIN) return 0;
        // Worked: a limit of 6600 gives a 6000-tick window; a 1500-tick fight leaves 4500, giving
        // 1 + 4500·3/6000 = 3, while a 5000-tick fight leaves 1000, giving 1 + 0 = 1. The window
        // is at least 1, so a limit of 600 or less can't divide by zero.
        long window = Math.max(1, timeLimitTicks - 600);
        long left = Math.max(0, window - getFightTicks());
        return (int) Math.min(3, 1 + left * 3 / window);
    }

    public static int getCinderReward(int challengeLevel) {
        // Level 0 pays 5 and level 4 pays 25.
        return 5 * (challengeLevel + 1);
    }

    public class_2487 toNbt() {
        var nbt = new class_2487();
        putUuid(nbt, "initializingPlayer", initializingPlayer);
        putUuid(nbt, "bossUuid", bossUuid);
        putUuid(nbt, "deadPlayer", deadPlayer);
        nbt.method_10569("challengeLevel", challengeLevel);
        nbt.method_10544("startTime", startTime);
        nbt.method_10544("endTime", endTime);
        nbt.method_10569("timeLimitTicks", timeLimitTicks);
        nbt.method_10569("dummyPlayers", dummyPlayers);
        if (endState != null) nbt.method_10582("endState", endState.name());
        nbt.method_10582("loseCause", loseCause.name());
        var list = new class_2499();
        for (MythicAffix a : affixes) list.add(class_2519.method_23256(a.id));
        nbt.method_10566("affixes", list);
        list = new class_2499();
        for (UUID p : players) list.add(class_2519.method_23256(p.toString()));
        nbt.method_10566("players", list);
        list = new class_2499();
        for (LifeUse u : lifeUses) {
            var e = new class_2487();
            putUuid(e, "taker", u.taker);
            e.method_10582("takerName", u.takerName);
            e.method_10544("reviveTime", u.reviveTime);
            e.method_10556("revived", u.revived);
            list.add(e);
        }
        nbt.method_10566("lifeUses", list);
        return nbt;
    }

    public static MythicChallengeData fromNbt(class_2487 nbt) {
        var data = new MythicChallengeData();
        data.initializingPlayer = getUuid(nbt, "initializingPlayer");
        data.bossUuid = getUuid(nbt, "bossUuid");
        data.deadPlayer = getUuid(nbt, "deadPlayer");
        data.challengeLevel = nbt.method_10550("challengeLevel");
        data.startTime = nbt.method_10537("startTime");
        data.endTime = nbt.method_10537("endTime");
        data.timeLimitTicks = nbt.method_10550("timeLimitTicks");
        data.dummyPlayers = nbt.method_10550("dummyPlayers");
        // valueOf throws on a name not in the enum, so renaming a constant breaks loading of saved
        // runs that used it.
        if (nbt.method_10545("endState")) data.endState = EndState.valueOf(nbt.method_10558("endState"));
        if (nbt.method_10545("loseCause")) data.loseCause = LoseCause.valueOf(nbt.method_10558("loseCause"));
        // Type 8 asks for string entries; a list holding another type comes back empty.
        var list = nbt.method_10554("affixes", 8);
        for (int i = 0; i < list.size(); i++) {
            // Unknown affix ids are dropped rather than failing the load.
            var affix = MythicAffix.byId(list.method_10608(i));
            if (affix != null) data.affixes.add(affix);
        }
        list = nbt.method_10554("players", 8);
        for (int i = 0; i < list.size(); i++) data.players.add(UUID.fromString(list.method_10608(i)));
        list = nbt.method_10554("lifeUses", 10);
        for (int i = 0; i < list.size(); i++) {
            var e = list.method_10602(i);
            var use = new LifeUse(getUuid(e, "taker"), e.method_10558("takerName"), e.method_10537("reviveTime"));
            use.revived = e.method_10577("revived");
            data.lifeUses.add(use);
        }
        return data;
    }

    private static void putUuid(class_2487 nbt, String key, UUID uuid) {
        if (uuid != null) nbt.method_10582(key, uuid.toString());
    }

    /**
     * A present key holding a malformed UUID string throws from fromString.
     */
    private static UUID getUuid(class_2487 nbt, String key) {
        return nbt.method_10545(key) ? UUID.fromString(nbt.method_10558(key)) : null;
    }
}
