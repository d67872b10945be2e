package garbevan.prominentbase.registry;

import garbevan.prominentbase.ProminentBase;

import io.wispforest.owo.network.OwoNetChannel;

public class ProminentBaseNetworking {
    public static final OwoNetChannel CHANNEL = OwoNetChannel.create(ProminentBase.id("main"));

    public static void init() {
    }
}
