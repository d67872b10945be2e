/*
 * Sets up one channel carrying two client-bound messages, each stored in a static field, and one
 * server-bound toggle that is forwarded to the sender's challenge.
 */
package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;
import garbevan.prominentbase.mythicchallenge.MythicChallenge;

import garbevan.prominentbase.network.c2s.SetDpsMeterC2S;
import garbevan.prominentbase.network.s2c.DpsMeterUpdateS2C;
import garbevan.prominentbase.network.s2c.ShowChallengeEndScreenS2C;

import io.wispforest.owo.network.OwoNetChannel;

public class ProminentBaseNetworking {
    public static final OwoNetChannel CHANNEL = OwoNetChannel.create(ProminentBase.id("main"));

    /** Client side: the DPS meter shown (null when hidden) and the last challenge result received. */
    public static DpsMeterUpdateS2C dpsMeter;
    /**
     * Replaced by every end-screen message, and never cleared here.
     */
    public static ShowChallengeEndScreenS2C challengeEnd;

    public static void init() {
        // A message with enabled false sets the field to null instead of being stored.
        CHANNEL.registerClientbound(DpsMeterUpdateS2C.class, (message, access) -> dpsMeter = message.enabled() ? message : null);
        CHANNEL.registerClientbound(ShowChallengeEndScreenS2C.class, (message, access) -> challengeEnd = message);
        CHANNEL.registerServerbound(SetDpsMeterC2S.class, (message, access) -> {
            var challenge = MythicChallenge.forWorld(access.player().method_37908());
            // A sender whose world has no challenge is ignored without any reply.
            if (challenge != null) challenge.setDpsMeter(access.player(), message.enabled());
        });
    }
}
