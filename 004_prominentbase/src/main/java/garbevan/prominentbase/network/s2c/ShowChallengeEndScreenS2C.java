/*
 * Carries everything the end-of-run popup shows: outcome and cause, record stats, level, boss id,
 * upgrade, fight length in ticks, cinders, a player name and one damage row per player.
 */
package garbevan.prominentbase.network.s2c;

import garbevan.prominentbase.mythicchallenge.MythicChallengeData;
import garbevan.prominentbase.mythicchallenge.MythicChallengeRecordsComponent;

import java.util.List;
import java.util.UUID;

/** Opens the end-of-run result popup. */
public record ShowChallengeEndScreenS2C(MythicChallengeData.EndState endState, MythicChallengeData.LoseCause loseCause,
        MythicChallengeRecordsComponent.PopupStats stats, int challengeLevel, String bossId, int upgrade, long fightTicks,
        int cinders, String deadPlayerName, List<DpsEntry> dps) {
    /**
     * dps is an int, while total is a long like the total in the live meter entries.
     */
    public record DpsEntry(UUID player, String name, int dps, long total) {
    }
}
