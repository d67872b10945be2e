package garbevan.prominentbase.entity.nonliving;

import garbevan.prominentbase.mythicchallenge.MythicChallenge;
import garbevan.prominentbase.mythicchallenge.MythicChallengesComponent;
import garbevan.prominentbase.mythicchallenge.utils.MythicChallengeTeleportHelper;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * An entry portal (next to the used hourglass) takes touching players into its challenge, while the
 * party can still form or when they are owed a return; it goes away once the run has ended. An exit
 * portal (in the arena) sends touching players back to the hourglass spot.
 */
public class ChallengePortalEntity extends class_1297 {
    private UUID challengeUuid;
    private class_2338 exitPos;

    public ChallengePortalEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void initAsEntry(UUID challengeUuid, UUID initializingPlayer) {
        this.challengeUuid = challengeUuid;
    }

    public void initAsExit(class_2338 exitPos) {
        this.exitPos = exitPos;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(method_37908() instanceof class_3218 world)) return;
        MythicChallenge challenge = null;
        if (challengeUuid != null) {
            challenge = MythicChallengesComponent.KEY.get(world.method_8503().method_3845()).getChallenge(challengeUuid);
            if (challenge == null || challenge.data.hasEnded()) {
                method_31472();
                return;
            }
        } else if (exitPos == null) {
            return;
        }
        class_238 box = method_5829().method_1009(0.5, 0.5, 0.5);
        for (class_3222 player : List.copyOf(world.method_18456())) {
            if (!player.method_5829().method_994(box)) continue;
            if (challenge == null) {
                MythicChallengeTeleportHelper.teleportPlayerOut(player, world.method_8503().method_30002(), exitPos);
            } else if (challenge.isPendingReturn(player.method_5667())
                    || (challenge.data.bossUuid == null && challenge.data.players.size() < MythicChallenge.MAX_PLAYERS)) {
                challenge.summonReturningPlayer(player);
            }
        }
    }
}
