// Stand-in for Fantasy's Fantasy (not the real class): runtime worlds the server holds and ticks.
package xyz.nucleoid.fantasy;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class Fantasy {
    private final MinecraftServer server;

    private Fantasy(MinecraftServer server) {
        this.server = server;
    }

    public static Fantasy get(MinecraftServer server) {
        // Each call builds a new Fantasy here, whereas the library keeps one shared instance per
        // server.
        return new Fantasy(server);
    }

    public RuntimeWorldHandle getOrOpenPersistentWorld(class_2960 id, RuntimeWorldConfig config) {
        class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, id);
        class_3218 world = server.method_3847(key);
        if (world == null) {
            world = new class_3218(server, key);
            config.applyTo(world);
            server.worlds.put(key, world);
        }
        return new RuntimeWorldHandle(server, world);
    }
}
