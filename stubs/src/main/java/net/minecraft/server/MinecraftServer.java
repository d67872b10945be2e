// Stand-in for Minecraft's server (not the real game): an overworld, a player list and a tick
// loop that runs the Fabric API's server tick events.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

public class MinecraftServer {
    private final class_3218 overworld = new class_3218(this, class_1937.field_25179);
    private int ticks;
    private final class_3324 playerManager = new class_3324(this);

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public int method_3780() {
        return ticks;
    }

    /** A player joins the overworld. */
    public class_3222 connect(String name) {
        class_3222 player = new class_3222(this, overworld, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        overworld.method_18456().add(player);
        return player;
    }

    public void tick() {
        ticks++;
        overworld.tick();
    }
}
