// Stand-in for Minecraft's PlayerManager (not the real class).
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public class_3222 method_14602(UUID uuid) {
        return server.method_30002().method_18456().stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
