// Stand-in for Minecraft's server (not the real game): an overworld, a player list and a tick
// loop that runs the Fabric API's server tick events.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this, class_1937.field_25179);
    private int ticks;
    private final class_3324 playerManager = new class_3324(this);
    private final net.minecraft.class_3312 userCache = new net.minecraft.class_3312();
    /** The worlds by key; tick() runs through them all. */
    public final java.util.Map<net.minecraft.class_5321<class_1937>, class_3218> worlds = new java.util.LinkedHashMap<>(java.util.Map.of(class_1937.field_25179, overworld));
    private final net.minecraft.class_31 properties = new net.minecraft.class_31();
    private final net.minecraft.class_5455 registries = new net.minecraft.class_5455();

    {
        net.minecraft.class_2378.method_10230(registries.method_30530(net.minecraft.class_7924.field_41236), net.minecraft.class_1972.field_9473.method_29177(), new net.minecraft.class_1959());
    }

    public class_3218 method_3847(net.minecraft.class_5321<class_1937> key) {
        return worlds.get(key);
    }

    /** The save directory the world's files go under. */
    public java.nio.file.Path saveDir = java.nio.file.Path.of("world");

    public java.nio.file.Path method_27050(net.minecraft.class_5218 path) {
        return saveDir.resolve(path.method_27423()).normalize();
    }

    public net.minecraft.class_5455 method_30611() {
        return registries;
    }

    public net.minecraft.class_5219 method_3845() {
        return properties;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public net.minecraft.class_3312 method_3793() {
        return userCache;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public int method_3780() {
        return ticks;
    }

    /** A player joins the overworld. */
    public class_3222 connect(String name) {
        // The UUID is derived from the bare name bytes, unlike an offline-mode server, which
        // derives it from "OfflinePlayer:" followed by the name.
        class_3222 player = new class_3222(this, overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        overworld.method_18456().add(player);
        userCache.method_14515(player.method_7334());
        playerManager.method_14571().add(player);
        // JOIN listeners get a null packet sender here, whereas Fabric API hands them a real
        // sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, null, this);
        return player;
    }

    /** A player leaves the game. */
    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.method_14571().remove(player);
        ((class_3218) player.method_37908()).method_18456().remove(player);
    }

    public void tick() {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        java.util.List.copyOf(worlds.values()).forEach(class_3218::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
